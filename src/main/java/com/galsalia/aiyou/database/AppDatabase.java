/*
 * Room database at schema version 1 with the single Account table; Room generates the subclass,
 * and App.getAppDatabase builds one instance from which accountDao() is reached.
 */
package com.galsalia.aiyou.database;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.RoomDatabase;

import com.galsalia.aiyou.database.dao.AccountDao;
import com.galsalia.aiyou.database.entity.Account;

/**
 * Local database: the accounts that have logged in on this device (switch-account list).
 */
@Database(entities = {Account.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    public abstract AccountDao accountDao();
}
