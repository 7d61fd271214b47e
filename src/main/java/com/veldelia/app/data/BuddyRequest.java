/*
 * Models a buddy request as a greenDAO entity, with stored columns, a lazily resolved sender User
 * and the DAO handles used by the active-entity methods. getFrom_user loads the sender from the
 * bound DaoSession by from_user_id and caches it against that id. setFrom_user replaces the User
 * and the id together. __setDaoSession must run before getFrom_user can load, or delete, refresh
 * and update can work; otherwise they throw DaoException.
 */
package com.veldelia.app.data;

import db.DaoSession;

import com.veldelia.app.greendao.BuddyRequestDao;

import org.greenrobot.greendao.DaoException;

public class BuddyRequest extends DBDataModel {

    private long id;

    private User from_user;
    private long from_user_id;
    private String msg;
    private boolean has_snap;
    private long chatbox_id;
    private long update_time;

    private int unread;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient BuddyRequestDao myDao;

    /** Used to resolve relations */
    private transient Long from_user__resolvedKey;

    /**
     * Sets only the stored columns. from_user stays unresolved and the entity stays detached until
     * __setDaoSession is called.
     */
    public BuddyRequest(long id, long from_user_id, String msg, boolean has_snap, long chatbox_id, long update_time,
            int unread) {
        this.id = id;
        this.from_user_id = from_user_id;
        this.msg = msg;
        this.has_snap = has_snap;
        this.chatbox_id = chatbox_id;
        this.update_time = update_time;
        this.unread = unread;
    }

    public BuddyRequest() {
    }

    public long getFrom_user_id() {
        return this.from_user_id;
    }

    public String getMsg() {
        return this.msg;
    }

    public long getId() {
        return this.id;
    }

    public boolean getHas_snap() {
        return this.has_snap;
    }

    public long getChatbox_id() {
        return this.chatbox_id;
    }

    public long getUpdate_time() {
        return this.update_time;
    }

    public int getUnread() {
        return this.unread;
    }

    public void setFrom_user_id(long from_user_id) {
        this.from_user_id = from_user_id;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setHas_snap(boolean has_snap) {
        this.has_snap = has_snap;
    }

    public void setChatbox_id(long chatbox_id) {
        this.chatbox_id = chatbox_id;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    public void setUnread(int unread) {
        this.unread = unread;
    }

    /** To-one relationship, resolved on first access. */
    public User getFrom_user() {
        // The cached user is valid only while from_user__resolvedKey equals the current
        // from_user_id, so changing the id forces a reload. If user 3 was resolved and
        // setFrom_user_id(5) is called, the next call loads user 5.
        long __key = this.from_user_id;
        if (from_user__resolvedKey == null || !from_user__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The query runs outside the lock. greenDAO's load returns null when no row has the
            // key, and that null is cached against the key until the id changes.
            User userNew = daoSession.getUserDao().load(__key);
            // The user and its key are stored as one step under the same lock that setFrom_user
            // takes.
            synchronized (this) {
                from_user = userNew;
                from_user__resolvedKey = __key;
            }
        }
        return from_user;
    }

    public void setFrom_user(User from_user) {
        // Null throws instead of clearing the relation. For a real user, the id is taken from its
        // uid. Setting the resolved key to that id lets the next getFrom_user return this object
        // without a query.
        if (from_user == null) {
            throw new DaoException(
                "To-one property 'from_user_id' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.from_user = from_user;
            from_user_id = from_user.getUid();
            from_user__resolvedKey = from_user_id;
        }
    }

    /** Deletes this entity; it must be attached to a DAO session. */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /** Reloads this entity; it must be attached to a DAO session. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /** Stores this entity; it must be attached to a DAO session. */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** Binds this entity to a DAO session. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity: myDao becomes null, and delete, refresh and update
        // then throw.
        myDao = daoSession != null ? daoSession.getBuddyRequestDao() : null;
    }
}
