package com.veldelia.app.data;

import db.DaoSession;

import com.veldelia.app.greendao.ChatBoxAndUserDao;

import org.greenrobot.greendao.DaoException;

/**
 * Stored pair of cid and uid. id is a boxed Long and may be null, while cid and uid are primitives
 * that default to 0.
 */
public class ChatBoxAndUser extends DBDataModel {

    private Long id;

    private long cid;
    private long uid;


    public ChatBoxAndUser(Long id, long cid, long uid) {
        this.id = id;
        this.cid = cid;
        this.uid = uid;
    }

    public ChatBoxAndUser() {
    }

    public Long getId() {
        return this.id;
    }

    public long getCid() {
        return this.cid;
    }

    public long getUid() {
        return this.uid;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setCid(long cid) {
        this.cid = cid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    /**
     * The session is kept only here. This class uses it solely to obtain myDao in __setDaoSession.
     */
    private transient DaoSession daoSession;

    /**
     * Used for active entity operations.
     */
    private transient ChatBoxAndUserDao myDao;

    /**
     * Binds this entity to a DAO session.
     */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity, after which delete, refresh and update throw
        // DaoException.
        myDao = daoSession != null ? daoSession.getChatBoxAndUserDao() : null;
    }

    /**
     * Deletes this entity; it must be attached to a DAO session.
     */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Reloads this entity; it must be attached to a DAO session.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /**
     * Stores this entity; it must be attached to a DAO session.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }
}
