/*
 * Supplier for team template paging. Each invoke builds a feed key from a feed type, the session's
 * user id and its epId, then asks the repository's teamTemplateDao for the matching paging result.
 * The same user id and epId are given both to the key and to the DAO query.
 */
package unnamed;

import com.selretix.chanjing.db.pojo.teamtemplate.TeamTemplateRef;
import com.selretix.chanjing.ui.navigation.mine.teamtemplate.TeamTemplateRp;
import com.selretix.chanjing.ui.navigation.mine.teamtemplate.TeamTemplateSession;

import kotlin.jvm.functions.Function0;

public final class TeamTemplateLoader implements Function0 {
    // 0: feed type 2, otherwise: feed type 1
    public final int mode;
    public final TeamTemplateSession session;
    public final TeamTemplateRp repository;

    public TeamTemplateLoader(TeamTemplateSession session, TeamTemplateRp repository, int mode) {
        this.mode = mode;
        this.session = session;
        this.repository = repository;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                TeamTemplateRef.Companion.getClass();
                // Mode 0 pages the AI templates (feed type 2). Any other mode pages the editor
                // templates (feed type 1).
                String feedKey = TeamTemplateRef.Companion.feedKey(2, this.session.getUserId(), this.session.getEpId());
                // Session getters are called on every invoke rather than cached at construction.
                return this.repository.teamTemplateDao.aigcPaging(this.session.getUserId(), feedKey, this.session.getEpId());
            default:
                TeamTemplateRef.Companion.getClass();
                // Same steps as mode 0, using feed type 1 for the key and editorPaging for the
                // query.
                String feedKey2 = TeamTemplateRef.Companion.feedKey(1, this.session.getUserId(), this.session.getEpId());
                return this.repository.teamTemplateDao.editorPaging(this.session.getUserId(), feedKey2, this.session.getEpId());
        }
    }
}
