/*
 * Holds one greenDAO DAO for each of sixteen entity types over a single database. The constructor
 * clones each DAO's config from the shared map and gives the clone an identity scope of the
 * requested type. It then builds the DAO on that clone and registers it under its entity class, so
 * the base session's generic calls can reach it. clear() empties every one of those identity
 * scopes, and the getters return the DAOs built once at construction.
 */
package com.velrono.data.db.entity;

import com.velrono.data.server.entity.Announce;
import com.velrono.data.server.entity.Category;
import com.velrono.data.server.entity.Course;
import com.velrono.data.server.entity.ExamTime;
import com.velrono.data.server.entity.PlayRecord;
import com.velrono.data.server.entity.VideoLog;
import com.velrono.data.server.entity.VideoRecord;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Master access point for greenDAO entities and other classes.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Session-owned copies of the configs; each one holds the identity scope that its DAO caches
     * entities in and that clear() empties.
     */
    private final DaoConfig dBTeacherMessageDaoConfig;
    private final DaoConfig dBEBookDaoConfig;
    private final DaoConfig dBTimeKeeperBeanDaoConfig;
    private final DaoConfig dBHomeworkDaoConfig;
    private final DaoConfig dBLiveClassDaoConfig;
    private final DaoConfig dBQuestionDaoConfig;
    private final DaoConfig dBHomeworkOptionDaoConfig;
    private final DaoConfig dBLessonDaoConfig;
    private final DaoConfig dBDownloadFileDaoConfig;
    private final DaoConfig categoryDaoConfig;
    private final DaoConfig playRecordDaoConfig;
    private final DaoConfig courseDaoConfig;
    private final DaoConfig announceDaoConfig;
    private final DaoConfig videoRecordDaoConfig;
    private final DaoConfig videoLogDaoConfig;
    private final DaoConfig examTimeDaoConfig;

    /**
     * Built once in the constructor and never replaced, so each getter returns the same DAO for
     * the life of the session.
     */
    private final DBTeacherMessageDao dBTeacherMessageDao;
    private final DBEBookDao dBEBookDao;
    private final DBTimeKeeperBeanDao dBTimeKeeperBeanDao;
    private final DBHomeworkDao dBHomeworkDao;
    private final DBLiveClassDao dBLiveClassDao;
    private final DBQuestionDao dBQuestionDao;
    private final DBHomeworkOptionDao dBHomeworkOptionDao;
    private final DBLessonDao dBLessonDao;
    private final DBDownloadFileDao dBDownloadFileDao;
    private final CategoryDao categoryDao;
    private final PlayRecordDao playRecordDao;
    private final CourseDao courseDao;
    private final AnnounceDao announceDao;
    private final VideoRecordDao videoRecordDao;
    private final VideoLogDao videoLogDao;
    private final ExamTimeDao examTimeDao;

    /**
     * The map must have an entry for every DAO class used below; a missing key makes get return
     * null, and the clone call then throws NullPointerException.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloned so that setting the identity scope changes only this session's copy, not the
        // entry in the shared map that other sessions may be built from.
        dBTeacherMessageDaoConfig = daoConfigMap.get(DBTeacherMessageDao.class).clone();
        // The scope type decides how loaded entities are cached for this DAO, and the same type is
        // applied to all sixteen configs.
        dBTeacherMessageDaoConfig.initIdentityScope(type);

        dBEBookDaoConfig = daoConfigMap.get(DBEBookDao.class).clone();
        dBEBookDaoConfig.initIdentityScope(type);

        dBTimeKeeperBeanDaoConfig = daoConfigMap.get(DBTimeKeeperBeanDao.class).clone();
        dBTimeKeeperBeanDaoConfig.initIdentityScope(type);

        dBHomeworkDaoConfig = daoConfigMap.get(DBHomeworkDao.class).clone();
        dBHomeworkDaoConfig.initIdentityScope(type);

        dBLiveClassDaoConfig = daoConfigMap.get(DBLiveClassDao.class).clone();
        dBLiveClassDaoConfig.initIdentityScope(type);

        dBQuestionDaoConfig = daoConfigMap.get(DBQuestionDao.class).clone();
        dBQuestionDaoConfig.initIdentityScope(type);

        dBHomeworkOptionDaoConfig = daoConfigMap.get(DBHomeworkOptionDao.class).clone();
        dBHomeworkOptionDaoConfig.initIdentityScope(type);

        dBLessonDaoConfig = daoConfigMap.get(DBLessonDao.class).clone();
        dBLessonDaoConfig.initIdentityScope(type);

        dBDownloadFileDaoConfig = daoConfigMap.get(DBDownloadFileDao.class).clone();
        dBDownloadFileDaoConfig.initIdentityScope(type);

        categoryDaoConfig = daoConfigMap.get(CategoryDao.class).clone();
        categoryDaoConfig.initIdentityScope(type);

        playRecordDaoConfig = daoConfigMap.get(PlayRecordDao.class).clone();
        playRecordDaoConfig.initIdentityScope(type);

        courseDaoConfig = daoConfigMap.get(CourseDao.class).clone();
        courseDaoConfig.initIdentityScope(type);

        announceDaoConfig = daoConfigMap.get(AnnounceDao.class).clone();
        announceDaoConfig.initIdentityScope(type);

        videoRecordDaoConfig = daoConfigMap.get(VideoRecordDao.class).clone();
        videoRecordDaoConfig.initIdentityScope(type);

        videoLogDaoConfig = daoConfigMap.get(VideoLogDao.class).clone();
        videoLogDaoConfig.initIdentityScope(type);

        examTimeDaoConfig = daoConfigMap.get(ExamTimeDao.class).clone();
        examTimeDaoConfig.initIdentityScope(type);

        // All configs are set up before any DAO is made, so each DAO is built on a config whose
        // identity scope is already in place.
        dBTeacherMessageDao = new DBTeacherMessageDao(dBTeacherMessageDaoConfig, this);
        dBEBookDao = new DBEBookDao(dBEBookDaoConfig, this);
        dBTimeKeeperBeanDao = new DBTimeKeeperBeanDao(dBTimeKeeperBeanDaoConfig, this);
        dBHomeworkDao = new DBHomeworkDao(dBHomeworkDaoConfig, this);
        dBLiveClassDao = new DBLiveClassDao(dBLiveClassDaoConfig, this);
        dBQuestionDao = new DBQuestionDao(dBQuestionDaoConfig, this);
        dBHomeworkOptionDao = new DBHomeworkOptionDao(dBHomeworkOptionDaoConfig, this);
        dBLessonDao = new DBLessonDao(dBLessonDaoConfig, this);
        dBDownloadFileDao = new DBDownloadFileDao(dBDownloadFileDaoConfig, this);
        categoryDao = new CategoryDao(categoryDaoConfig, this);
        playRecordDao = new PlayRecordDao(playRecordDaoConfig, this);
        courseDao = new CourseDao(courseDaoConfig, this);
        announceDao = new AnnounceDao(announceDaoConfig, this);
        videoRecordDao = new VideoRecordDao(videoRecordDaoConfig, this);
        videoLogDao = new VideoLogDao(videoLogDaoConfig, this);
        examTimeDao = new ExamTimeDao(examTimeDaoConfig, this);

        // Registering maps each entity class to its DAO, which is how the inherited session
        // methods that take an entity or class find the DAO to use.
        registerDao(DBTeacherMessage.class, dBTeacherMessageDao);
        registerDao(DBEBook.class, dBEBookDao);
        registerDao(DBTimeKeeperBean.class, dBTimeKeeperBeanDao);
        registerDao(DBHomework.class, dBHomeworkDao);
        registerDao(DBLiveClass.class, dBLiveClassDao);
        registerDao(DBQuestion.class, dBQuestionDao);
        registerDao(DBHomeworkOption.class, dBHomeworkOptionDao);
        registerDao(DBLesson.class, dBLessonDao);
        registerDao(DBDownloadFile.class, dBDownloadFileDao);
        // Entity classes imported from the server entity package are registered the same way as
        // the local DB types.
        registerDao(Category.class, categoryDao);
        registerDao(PlayRecord.class, playRecordDao);
        registerDao(Course.class, courseDao);
        registerDao(Announce.class, announceDao);
        registerDao(VideoRecord.class, videoRecordDao);
        registerDao(VideoLog.class, videoLogDao);
        registerDao(ExamTime.class, examTimeDao);
    }
    
    /**
     * Empties the identity scope of each of the sixteen DAOs, so later loads build fresh entity
     * objects from the database instead of returning cached ones; stored rows are left untouched.
     */
    public void clear() {
        dBTeacherMessageDaoConfig.getIdentityScope().clear();
        dBEBookDaoConfig.getIdentityScope().clear();
        dBTimeKeeperBeanDaoConfig.getIdentityScope().clear();
        dBHomeworkDaoConfig.getIdentityScope().clear();
        dBLiveClassDaoConfig.getIdentityScope().clear();
        dBQuestionDaoConfig.getIdentityScope().clear();
        dBHomeworkOptionDaoConfig.getIdentityScope().clear();
        dBLessonDaoConfig.getIdentityScope().clear();
        dBDownloadFileDaoConfig.getIdentityScope().clear();
        categoryDaoConfig.getIdentityScope().clear();
        playRecordDaoConfig.getIdentityScope().clear();
        courseDaoConfig.getIdentityScope().clear();
        announceDaoConfig.getIdentityScope().clear();
        videoRecordDaoConfig.getIdentityScope().clear();
        videoLogDaoConfig.getIdentityScope().clear();
        examTimeDaoConfig.getIdentityScope().clear();
    }

    /**
     * Returns the DAO for DBTeacherMessage; like every getter here, it hands out the single
     * instance made in the constructor.
     */
    public DBTeacherMessageDao getDBTeacherMessageDao() {
        return dBTeacherMessageDao;
    }

    public DBEBookDao getDBEBookDao() {
        return dBEBookDao;
    }

    public DBTimeKeeperBeanDao getDBTimeKeeperBeanDao() {
        return dBTimeKeeperBeanDao;
    }

    public DBHomeworkDao getDBHomeworkDao() {
        return dBHomeworkDao;
    }

    public DBLiveClassDao getDBLiveClassDao() {
        return dBLiveClassDao;
    }

    public DBQuestionDao getDBQuestionDao() {
        return dBQuestionDao;
    }

    public DBHomeworkOptionDao getDBHomeworkOptionDao() {
        return dBHomeworkOptionDao;
    }

    public DBLessonDao getDBLessonDao() {
        return dBLessonDao;
    }

    public DBDownloadFileDao getDBDownloadFileDao() {
        return dBDownloadFileDao;
    }

    /**
     * CategoryDao serves the Category entity from the server entity package, using the config
     * cloned and scoped for it in the constructor.
     */
    public CategoryDao getCategoryDao() {
        return categoryDao;
    }

    public PlayRecordDao getPlayRecordDao() {
        return playRecordDao;
    }

    public CourseDao getCourseDao() {
        return courseDao;
    }

    public AnnounceDao getAnnounceDao() {
        return announceDao;
    }

    public VideoRecordDao getVideoRecordDao() {
        return videoRecordDao;
    }

    public VideoLogDao getVideoLogDao() {
        return videoLogDao;
    }

    /**
     * Last getter. Adding an entity means adding a config field, a DAO field, a clone-and-scope
     * step, a DAO construction, a registration, a clear() line and a getter like this one.
     */
    public ExamTimeDao getExamTimeDao() {
        return examTimeDao;
    }

}
