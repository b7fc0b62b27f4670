/*
 * Keeps the app's local greenDAO store of login session, IM account, friends, friend applications,
 * group members, patients and patient applications behind one process-wide instance. getInstance
 * returns the singleton. init must run once with a Context before any other instance method,
 * because it opens the shared static DaoSession and fills every DAO field, which stay null until
 * then. The session and IM user are cached in fields and stored as single-row tables that each
 * save clears first. Keyed single-row lookups catch the exception unique() throws when several
 * rows match and return null, so no match and duplicates look the same.
 */
package com.elrivia.help.single;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.blankj.utilcode.util.Utils;
import com.elrivia.help.db.DaoMaster;
import com.elrivia.help.db.DaoSession;
import com.elrivia.help.db.Friend;
import com.elrivia.help.db.FriendApply;
import com.elrivia.help.db.FriendApplyDao;
import com.elrivia.help.db.FriendDao;
import com.elrivia.help.db.GroupMember;
import com.elrivia.help.db.GroupMemberDao;
import com.elrivia.help.db.IMUser;
import com.elrivia.help.db.IMUserDao;
import com.elrivia.help.db.Patient;
import com.elrivia.help.db.PatientApply;
import com.elrivia.help.db.PatientApplyDao;
import com.elrivia.help.db.PatientDao;
import com.elrivia.help.db.Session;
import com.elrivia.help.db.SessionDao;
import com.elrivia.help.util.CustomerUtil;
import com.hyphenate.easeui.utils.MntExtendedAttribute;

import java.util.List;

public class DoctorManager {
    private static DoctorManager single;
    /**
     * Static and shared by every caller; built once by getDaoSession over the database opened in
     * getDaoMaster.
     */
    private static DaoSession daoSession;
    private static DaoMaster daoMaster;
    private SessionDao sessionDao;
    private IMUserDao imUserDao;
    private GroupMemberDao groupMemberDao;
    private FriendDao friendDao;
    private FriendApplyDao friendApplyDao;
    private PatientApplyDao patientApplyDao;
    private PatientDao patientDao;
    /**
     * Cached copy of the single IMUser row; null until getImUser finds a row or setImUser is
     * called.
     */
    private IMUser imUser;
    /**
     * Holds the last four-digit code; 0 means none yet, a value random() can never produce since
     * its range is 1000 to 9999.
     */
    private int random = 0;//随机数
    /**
     * Cached login; isGuest reads only this field, so it stays null until getSession or setSession
     * runs.
     */
    private Session session;

    /**
     * Synchronized lazy creation, so concurrent first calls still share one instance.
     */
    public static synchronized DoctorManager getInstance() {
        if (single == null) {
            single = new DoctorManager();
        }
        return single;
    }

    public void init(Context context) {
        // A non-null sessionDao means init already ran, so repeat calls do nothing.
        if (null != sessionDao) {
            return;
        }
        // Ensures the static DaoSession exists; every DAO below is taken from it.
        getDaoSession(context);
        sessionDao = daoSession.getSessionDao();
        imUserDao = daoSession.getIMUserDao();
        friendDao = daoSession.getFriendDao();
        friendApplyDao = daoSession.getFriendApplyDao();
        patientApplyDao = daoSession.getPatientApplyDao();
        groupMemberDao = daoSession.getGroupMemberDao();
        patientDao = daoSession.getPatientDao();
    }

    public static DaoMaster getDaoMaster(Context context) {
        if (daoMaster == null) {
            // Opens or creates the database named doctorhelp_db through greenDAO's development
            // helper and keeps its writable handle for the life of the process.
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "doctorhelp_db");
            daoMaster = new DaoMaster(helper.getWritableDb());
        }
        return daoMaster;
    }

    public static DaoSession getDaoSession(Context context) {
        if (daoSession == null) {
            // Repeats getDaoMaster's own null check, so either entry point yields the same master.
            if (daoMaster == null) {
                daoMaster = getDaoMaster(context);
            }
            daoSession = daoMaster.newSession();
        }
        return daoSession;
    }

    /**
     * 是否游客状态
     */
    public boolean isGuest() {
        // Never touches the database: before getSession or setSession fills the field, this
        // reports a guest even when a login row is stored.
        if (session == null) {
            return true;
        }
        return "0".equals(session.getUserId());
    }

    /**
     * 获取登录信息
     */
    public Session getSession() {
        if (session == null) {
            // unique() returns null for an empty table; saveSession keeps at most one row, so a
            // second row is not expected here.
            session = sessionDao.queryBuilder().unique();
        }
        if (session == null) {
            // The placeholder is cached but not saved, so later calls return it without re-reading
            // the table or broadcasting again.
            session = new Session();
            //数据库中没有登录信息时，发送广播通知退出登录
            Intent intent = new Intent();
            intent.setAction("com.elrivia.help.SESSION_NULL_LOGOUT");
            LocalBroadcastManager.getInstance(Utils.getApp()).sendBroadcast(intent);
        }
        return session;
    }

    /**
     * 保存登录信息
     */
    public void setSession(Session session) {
        // The field is set first because saveSession writes whatever the field holds.
        this.session = session;
        //更新客服配置
        MntExtendedAttribute.setCustomer(CustomerUtil.sessionToCustomer(session));
        saveSession();
    }

    /**
     * 退出后，移除登录信息
     */
    public void delSession() {
        // Clearing the cache too makes the next getSession re-read the now empty table, which
        // yields a placeholder and the logout broadcast.
        sessionDao.deleteAll();
        session = null;
    }

    /**
     * 保存登录信息到数据库
     */
    public void saveSession() {
        // Deleting before inserting keeps the table to the one row that getSession's unique()
        // expects.
        sessionDao.deleteAll();
        sessionDao.insertOrReplace(session);
    }


    /**
     * 群组成员信息
     */
    public void addGroupMemberList(List<GroupMember> list) {
        // Writes the whole list in one transaction, replacing rows that share a primary key.
        groupMemberDao.insertOrReplaceInTx(list);
    }

    /**
     * 获取群组成员信息
     */
    public GroupMember getGroupMember(String userHxCode) {
        try {
            // unique() throws when several members share the code; that case and the no-match case
            // both come back as null.
            return groupMemberDao.queryBuilder().where(GroupMemberDao.Properties.UserHxCode.eq(userHxCode)).unique();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 好友信息
     */
    public void addFriend(Friend friend) {
        friendDao.insertOrReplace(friend);
    }

    /**
     * 好友列表
     */
    public void addFriendList(List<Friend> list) {
        friendDao.insertOrReplaceInTx(list);
    }

    /**
     * 获取好友信息
     */
    public Friend getFriend(String userHxCode) {
        try {
            return friendDao.queryBuilder().where(FriendDao.Properties.UserHxCode.eq(userHxCode)).unique();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 好友信息更新（更新好友删除状态）
     */
    public void updateFriend(String userHxCode, boolean isDel) {
        Friend friend = null;
        try {
            friend = friendDao.queryBuilder().where(FriendDao.Properties.UserHxCode.eq(userHxCode)).unique();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only an existing friend is changed; no match, or several matches that made unique()
        // throw, leaves the table untouched.
        if (friend != null) {
            friend.setIsDel(isDel);
            // The friend stays stored with its flag set, so getFriendList and searchFriend hide it
            // while getFriend still returns it.
            friendDao.insertOrReplace(friend);
        }
    }

    /**
     * 删除好友
     */
    public void delFriend(Friend friend) {
        friendDao.delete(friend);
    }

    /**
     * 好友列表
     */
    public List<Friend> getFriendList() {
        return friendDao.queryBuilder().where(FriendDao.Properties.IsDel.eq(false)).list();
    }

    /**
     * 好友搜索
     */
    public List<Friend> searchFriend(String key) {
        // Matches any non-deleted friend whose name contains key, e.g. key "li" matches "Alice".
        return friendDao.queryBuilder().where(FriendDao.Properties.IsDel.eq(false),
                FriendDao.Properties.UserName.like("%" + key + "%")).list();
    }

    /**
     * 好友申请信息添加
     */
    public void addFriendApply(FriendApply friendApply) {
        friendApplyDao.insertOrReplace(friendApply);
    }

    /**
     * 根据对方环信code和自己的环信code找到对方发送的好友申请
     */
    public FriendApply hasFriendApply(String myHxCode, String targetHxCode) {
        FriendApply friendApply = null;
        try {
            // Roles are reversed from friendApplyExist: the other user is the sender and myHxCode
            // the recipient, so this finds an application received from targetHxCode.
            friendApply = friendApplyDao.queryBuilder()
                    .where(FriendApplyDao.Properties.TargetUserHxCode.eq(myHxCode),
                            FriendApplyDao.Properties.UserHxCode.eq(targetHxCode))
                    .unique();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return friendApply;
    }

    /**
     * 判断是否已有该好友申请
     *
     * @return true:已有申请 false:没有申请
     */
    public boolean friendApplyExist(String friendUserHxCode, String myUserHxCode, String applyRemark) {
        // True when at least one application from me to this friend carries exactly the same
        // remark; the same pair with a different remark counts as absent.
        return friendApplyDao.queryBuilder()
                .where(FriendApplyDao.Properties.TargetUserHxCode.eq(friendUserHxCode),//发给对方的申请
                        FriendApplyDao.Properties.UserHxCode.eq(myUserHxCode),//我发送的申请
                        FriendApplyDao.Properties.ApplyRemark.eq(applyRemark))//申请备注
                .list().size() > 0;
    }

    /**
     * 更新我的好友申请
     */
    public void updateMyFriendApplyList(List<FriendApply> applyList) {
        friendApplyDao.insertOrReplaceInTx(applyList);
    }

    /**
     * 获取我的好友申请列表
     *
     * @param targetUserHxCode 好友用户hx code
     */
    public List<FriendApply> getMyFriendApplyList(String targetUserHxCode) {
        return friendApplyDao.queryBuilder()
                .where(FriendApplyDao.Properties.TargetUserHxCode.eq(targetUserHxCode)).list();
    }

    /**
     * 获取未读好友申请数量
     */
    public int getUnreadNum(String targetUserHxCode) {
        // Counts the unread applications addressed to this code by loading them and taking the
        // list size.
        return friendApplyDao.queryBuilder()
                .where(FriendApplyDao.Properties.TargetUserHxCode.eq(targetUserHxCode),
                        FriendApplyDao.Properties.IsRead.eq(false)).list().size();
    }

    public void delFriendApply(FriendApply friendApply) {
        friendApplyDao.delete(friendApply);
    }

    /**
     * 删除好友申请
     *
     * @param hxcode 自己的hx code
     * @param userId 用户id
     */
    public void deleteFriendApply(String hxcode, String userId) {
        List<FriendApply> applyList = friendApplyDao.queryBuilder()
                .where(FriendApplyDao.Properties.TargetUserHxCode.eq(hxcode),
                        FriendApplyDao.Properties.UserId.eq(userId))
                .list();
        // Deletes every application from userId to this code, skipping the transaction when none
        // match.
        if (applyList != null && applyList.size() > 0) {
            friendApplyDao.deleteInTx(applyList);
        }
    }

    /**
     * 删除好友申请列表
     *
     * @param targetUserHxCode 好友用户hx code
     */
    public void delMyFriendApply(String targetUserHxCode) {
        // Removes all applications addressed to this code, read or not.
        List<FriendApply> list = getMyFriendApplyList(targetUserHxCode);
        friendApplyDao.deleteInTx(list);
    }

    /**
     * 患者列表
     */
    public void addPatientList(List<Patient> list) {
        patientDao.insertOrReplaceInTx(list);
    }

    /**
     * 患者添加
     */
    public void addPatient(Patient patient) {
        patientDao.insertOrReplace(patient);
    }

    /**
     * 获取患者总数量
     */
    public int getPatientNum() {
        List<Patient> list = patientDao.queryBuilder().list();
        // Gives the number of stored patients, or 0 when the query returns null or an empty list.
        return list != null && list.size() > 0 ? list.size() : 0;
    }

    /**
     * 获取单个患者信息
     */
    public Patient getPatient(String custHxCode) {
        try {
            // Null on no match and on several rows with this code, since unique() then throws and
            // is caught.
            return patientDao.queryBuilder().where(PatientDao.Properties.CustHxCode.eq(custHxCode)).unique();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 搜索患者
     */
    public List<Patient> searchPatient(String key) {
        // Substring match on patient name, in the same LIKE form as searchFriend.
        return patientDao.queryBuilder().where(PatientDao.Properties.CustName.like("%" + key + "%")).list();
    }

    /**
     * 删除患者
     */
    public void delPatient(Patient patient) {
        patientDao.delete(patient);
    }

    /**
     * 环信信息
     */
    public IMUser getImUser() {
        if (imUser == null) {
            // Reads the single stored IM user on first use; if the table is empty the field stays
            // null and the next call queries again.
            imUser = imUserDao.queryBuilder().unique();
        }
        return imUser;
    }

    /**
     * 保存环信信息
     */
    public void setImUser(IMUser imUser) {
        // Caches first, then saveImUser replaces the stored row with this value.
        this.imUser = imUser;
        saveImUser();
    }

    /**
     * 退出后，移除环信信息
     */
    public void delImUser() {
        imUserDao.deleteAll();
        imUser = null;
    }

    /**
     * 生成四位随机数
     */
    public int random() {
        // Math.random() lies in [0, 1), so the cast product is 0 to 8999 and the result 1000 to
        // 9999; e.g. 0.25 gives 2250 + 1000 = 3250.
        random = (int) (Math.random() * 9000.0) + 1000;
        return random;
    }

    public int getRandom() {
        // Generates lazily, so repeated calls return the same code until random() or clearRandom()
        // changes it.
        if (random == 0) {
            random();
        }
        return random;
    }

    public void clearRandom() {
        // 0 is the unset marker that makes the next getRandom draw a new code.
        random = 0;
    }

    /**
     * 保存环信
     */
    public void saveImUser() {
        // Same delete-then-insert as saveSession, keeping one IM user row for getImUser's
        // unique().
        imUserDao.deleteAll();
        imUserDao.insertOrReplace(imUser);
    }

    public static boolean isHealthAdvisor() {
        // Goes through getSession, so with no stored login it reads the placeholder's type and
        // sends the logout broadcast.
        return DoctorManager.getInstance().getSession().getUserType() == 2;
    }

    /**
     * 根据医生id和患者id查找患者申请列表
     */
    public PatientApply hasPatientApply(String custId, String doctorId) {
        PatientApply patientApply = null;
        try {
            // Null when no application matches this patient and doctor pair, or when several do.
            patientApply = patientApplyDao.queryBuilder()
                    .where(PatientApplyDao.Properties.CustId.eq(custId),//患者id
                            PatientApplyDao.Properties.DoctorId.eq(doctorId))//医生id
                    .unique();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return patientApply;
    }

    /**
     * 更新患者申请
     */
    public void updatePatientApply(PatientApply patientApply) {
        patientApplyDao.insertOrReplace(patientApply);
    }

    /**
     * 获取患者申请列表
     */
    public List<PatientApply> getPatientApplyList(String doctorId) {
        return patientApplyDao.queryBuilder()
                .where(PatientApplyDao.Properties.DoctorId.eq(doctorId))//医生id
                .list();
    }

    /**
     * 更新患者申请列表
     */
    public void updatePatientApplyList(List<PatientApply> applyList) {
        patientApplyDao.insertOrReplaceInTx(applyList);
    }

    /**
     * 删除患者申请列表
     */
    public void deletePatientApply(String doctorId) {
        List<PatientApply> list = getPatientApplyList(doctorId);
        // Removes every application for the doctor, read or not.
        patientApplyDao.deleteInTx(list);
    }

    /**
     * 删除某位患者的申请
     */
    public void deletePatientApply(String doctorId, String custId) {

        List<PatientApply> applyList = patientApplyDao.queryBuilder()
                .where(PatientApplyDao.Properties.DoctorId.eq(doctorId),//医生id
                        PatientApplyDao.Properties.CustId.eq(custId))//患者id
                .list();
        // Skips the delete transaction when nothing matches.
        if (applyList != null && applyList.size() > 0) {
            patientApplyDao.deleteInTx(applyList);
        }
    }

    /**
     * 获取未读患者申请条数
     */
    public int getUnreadPatientApplyNum(String doctorId) {
        int unreadNum = 0;
        try {
            // Any query failure is swallowed and reported as 0 unread.
            unreadNum = patientApplyDao.queryBuilder()
                    .where(PatientApplyDao.Properties.DoctorId.eq(doctorId),//医生id
                            PatientApplyDao.Properties.IsRead.eq(false))//未读
                    .list().size();
        } catch (Exception e) {

        }
        return unreadNum;
    }
}
