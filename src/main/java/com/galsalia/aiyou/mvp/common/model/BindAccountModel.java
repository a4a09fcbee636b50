/*
 * Has no members; it only supplies the BindAccountContract.Model type and makes no requests.
 */
package com.galsalia.aiyou.mvp.common.model;

import com.galsalia.aiyou.mvp.common.contract.BindAccountContract;

public class BindAccountModel implements BindAccountContract.Model {
}
