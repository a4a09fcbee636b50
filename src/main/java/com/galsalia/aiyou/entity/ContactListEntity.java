/*
 * Contact row built from a name, with the grouping letter computed once in the constructor and the
 * other fields copied in through setters. compareTo orders rows by that letter alone, which
 * sorting the list and splitting it into lettered sections rely on. firstLetterOf maps ASCII
 * letters directly and looks up other characters by their GB2312 code in a table of bounds.
 */
package com.galsalia.aiyou.entity;

import java.nio.charset.Charset;

/**
 * One row of the contact list, sorted and grouped by the first letter of the name (its pinyin
 * initial for Chinese names, "#" for anything else).
 */
public class ContactListEntity implements Comparable<ContactListEntity> {
    private String username;
    private String firstLetter;
    private String avatar;
    private String createTime;
    private int id;
    private int isAccept;
    private String objectId;
    private int obUserId;
    private String onlyId;
    private String remark;
    private int type;

    public ContactListEntity(String username) {
        this.username = username;
        this.firstLetter = firstLetterOf(username);
    }

    public String getUsername() {
        return username;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsAccept(int isAccept) {
        this.isAccept = isAccept;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public void setObUserId(int obUserId) {
        this.obUserId = obUserId;
    }

    public String getOnlyId() {
        return onlyId;
    }

    public void setOnlyId(String onlyId) {
        this.onlyId = onlyId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int compareTo(ContactListEntity o) {
        // "#" sorts after every letter.
        if (firstLetter.equals(o.firstLetter)) return 0;
        if ("#".equals(firstLetter)) return 1;
        if ("#".equals(o.firstLetter)) return -1;
        return firstLetter.compareTo(o.firstLetter);
    }

    /**
     * GB2312 puts its common characters in pinyin order: a character whose zone/position code lies
     * from BOUNDS[i] up to the next bound has the initial LETTERS[i].
     */
    private static final String LETTERS = "ABCDEFGHJKLMNOPQRSTWXYZ";
    private static final int[] BOUNDS = {1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787,
            3106, 3212, 3472, 3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590};

    private static String firstLetterOf(String name) {
        if (name == null || name.trim().isEmpty()) return "#";
        char c = name.trim().charAt(0);
        // ASCII: a letter of either case gives its capital, while digits and symbols give "#".
        if (c < 128) {
            c = Character.toUpperCase(c);
            return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
        }
        // A character GB2312 cannot encode comes out as a single replacement byte, so the length
        // check sends it to "#".
        byte[] gb = String.valueOf(c).getBytes(Charset.forName("GB2312"));
        if (gb.length != 2) return "#";
        // Each byte minus 160 gives zone and position: bytes 0xB0, 0xA1 give (176-160)*100 +
        // (161-160) = 1601, which falls in [BOUNDS[0], BOUNDS[1]) and yields 'A'.
        int code = ((gb[0] & 0xff) - 160) * 100 + (gb[1] & 0xff) - 160;
        // BOUNDS has one entry more than LETTERS, so BOUNDS[i + 1] stays in range; codes below
        // 1601 or from 5590 up match no interval and give "#".
        for (int i = 0; i < LETTERS.length(); i++) {
            if (code >= BOUNDS[i] && code < BOUNDS[i + 1]) return String.valueOf(LETTERS.charAt(i));
        }
        return "#";
    }
}
