/*
 * Room DAO for stored logins: insert writes or replaces one row keyed by user id, and getAll reads
 * the whole table.
 */
package com.galsalia.aiyou.database.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.galsalia.aiyou.database.entity.Account;

import java.util.List;

@Dao
public interface AccountDao {

    /**
     * Stores an account after a login or registration. The id is the user id, so logging in
     * again replaces the stored row with the latest details and password.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Account account);

    /**
     * The query has no ORDER BY, so rows come back in no set order.
     */
    @Query("SELECT * FROM Account")
    List<Account> getAll();
}
