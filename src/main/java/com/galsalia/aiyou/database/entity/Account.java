/*
 * Room entity with one row per user id; Room reads and writes the columns through the getter and
 * setter pairs, so every field needs both. id is the primary key and is not generated, so callers
 * must set it before inserting.
 */
package com.galsalia.aiyou.database.entity;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

/**
 * One stored login, kept in the local Room table "account" so the user can switch between
 * accounts.
 */
@Entity(tableName = "account")
public class Account {
    /**
     * Without a setId call the key stays 0, and under REPLACE each such insert would overwrite the
     * last one.
     */
    @PrimaryKey
    private int id;
    private String account;
    private String password;
    private String username;
    private String phone;
    private String avatar;
    private String onlyId;
    /**
     * Holds the server code of Constants.USER_TYPE (1, 2 or 3).
     */
    private int userType;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getOnlyId() {
        return onlyId;
    }

    public void setOnlyId(String onlyId) {
        this.onlyId = onlyId;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }
}
