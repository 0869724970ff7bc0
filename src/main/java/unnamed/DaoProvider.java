package unnamed;

import com.selretix.chanjing.db.AppDatabase_Impl;
import com.selretix.chanjing.db.dao.AigcDao_Impl;
import com.selretix.chanjing.db.dao.ComfyDao_Impl;
import com.selretix.chanjing.db.dao.ContextDao_Impl;
import com.selretix.chanjing.db.dao.DigitalHumanCatalogDao_Impl;
import com.selretix.chanjing.db.dao.DownloadStatusDao_Impl;
import com.selretix.chanjing.db.dao.EditorTplDao_Impl;
import com.selretix.chanjing.db.dao.HotFollowDao_Impl;
import com.selretix.chanjing.db.dao.MediaDao_Impl;
import com.selretix.chanjing.db.dao.MeicamOnlineTemplateDao_Impl;
import com.selretix.chanjing.db.dao.RoomKeyValueDao_Impl;
import com.selretix.chanjing.db.dao.TeamTemplateDao_Impl;
import com.selretix.chanjing.db.dao.VideoProjectDao_Impl;

import kotlin.jvm.functions.Function0;

/**
 * Lazily builds one DAO over the given database, chosen by id. Ids 0 to 10 map to the cases below;
 * any other id, negatives included, yields a MediaDao_Impl.
 */
public final class DaoProvider implements Function0 {
    public final int id;
    public final AppDatabase_Impl database;

    /**
     * The database is stored as given and shared by every DAO this provider creates.
     */
    public DaoProvider(AppDatabase_Impl appDatabase_Impl, int id) {
        this.id = id;
        this.database = appDatabase_Impl;
    }

    @Override
    public final Object invoke() {
        AppDatabase_Impl appDatabase_Impl = this.database;
        switch (this.id) {
            case 0: {
                return new VideoProjectDao_Impl(appDatabase_Impl);
            }
            case 1: {
                return new DigitalHumanCatalogDao_Impl(appDatabase_Impl);
            }
            case 2: {
                return new HotFollowDao_Impl(appDatabase_Impl);
            }
            case 3: {
                return new TeamTemplateDao_Impl(appDatabase_Impl);
            }
            case 4: {
                return new EditorTplDao_Impl(appDatabase_Impl);
            }
            case 5: {
                return new DownloadStatusDao_Impl(appDatabase_Impl);
            }
            case 6: {
                return new MeicamOnlineTemplateDao_Impl(appDatabase_Impl);
            }
            case 7: {
                return new RoomKeyValueDao_Impl(appDatabase_Impl);
            }
            case 8: {
                return new ComfyDao_Impl(appDatabase_Impl);
            }
            case 9: {
                return new AigcDao_Impl(appDatabase_Impl);
            }
            case 10: {
                return new ContextDao_Impl(appDatabase_Impl);
            }
            default: {
                return new MediaDao_Impl(appDatabase_Impl);
            }
        }
    }
}
