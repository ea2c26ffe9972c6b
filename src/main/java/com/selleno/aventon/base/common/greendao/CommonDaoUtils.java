/*
 * Generic wrapper that forwards create, read, update and delete calls for one entity type to the
 * greenDAO AbstractDao given at construction. It keeps no state of its own beyond the constructor
 * arguments.
 */
package com.selleno.aventon.base.common.greendao;

import org.greenrobot.greendao.AbstractDao;

import java.util.List;

/**
 * 一个实体的增删改查，T 是实体，K 是主键类型。
 */
public class CommonDaoUtils<T, K> {

    private final Class<T> entityClass;
    private final AbstractDao<T, K> entityDao;

    public CommonDaoUtils(Class<T> entityClass, AbstractDao<T, K> entityDao) {
        this.entityClass = entityClass;
        this.entityDao = entityDao;
    }

    /** 插入一条；主键已存在时替换 */
    public void insert(T entity) {
        entityDao.insertOrReplace(entity);
    }

    /** 在一个事务里插入多条 */
    public void insertMulti(List<T> entityList) {
        entityDao.insertOrReplaceInTx(entityList);
    }

    public void update(T entity) {
        entityDao.update(entity);
    }

    public void delete(T entity) {
        entityDao.delete(entity);
    }

    public void deleteAll() {
        entityDao.deleteAll();
    }

    public List<T> queryAll() {
        return entityDao.loadAll();
    }

    public T queryById(K key) {
        // greenDAO's load returns null when no row has this key.
        return entityDao.load(key);
    }

    /** where 以 "where" 开头，如 "where DATE > ? and DATE < ?" */
    public List<T> queryByNativeSql(String where, String[] selectionArgs) {
        // queryRaw appends the clause to the DAO's own SELECT over all columns, so the caller
        // passes only the WHERE part. Each ? is bound from selectionArgs in order.
        return entityDao.queryRaw(where, selectionArgs);
    }
}
