/*
 * Wraps a repository and a session into a no-argument callback that, when invoked, has the
 * repository check that captured session through requireSameSession.
 */
package unnamed;

import com.selretix.chanjing.ui.navigation.aicreative.data.AICreativeRepository;
import com.selretix.chanjing.ui.navigation.aicreative.data.CreativeSession;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Every variant runs the same body: it calls requireSameSession with the
 * captured session and returns Unit. Variant only tells instances apart and never changes the
 * outcome.
 */
public final class AICreativeSessionRetry implements Function0 {
    public final int variant;
    /**
     * Both are fixed at construction. Each invocation therefore passes the session that existed
     * when the callback was built, not one looked up at call time.
     */
    public final AICreativeRepository repository;
    public final CreativeSession session;

    /**
     * The argument order (repository, session, variant) differs from the field order. Any int is
     * accepted as variant because out-of-range values reach the default branch.
     */
    public AICreativeSessionRetry(AICreativeRepository aICreativeRepository, CreativeSession creativeSession, int variant) {
        this.variant = variant;
        this.repository = aICreativeRepository;
        this.session = creativeSession;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.repository.requireSameSession(this.session);
                return Unit.INSTANCE;
            case 1:
                this.repository.requireSameSession(this.session);
                return Unit.INSTANCE;
            case 2:
                this.repository.requireSameSession(this.session);
                return Unit.INSTANCE;
            case 3:
                this.repository.requireSameSession(this.session);
                return Unit.INSTANCE;
            case 4:
                this.repository.requireSameSession(this.session);
                return Unit.INSTANCE;
            case 5:
                this.repository.requireSameSession(this.session);
                return Unit.INSTANCE;
            default:
                this.repository.requireSameSession(this.session);
                return Unit.INSTANCE;
        }
    }
}
