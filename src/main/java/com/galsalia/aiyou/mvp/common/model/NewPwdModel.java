/*
 * Has no members; it only supplies the NewPwdContract.Model type and makes no requests.
 */
package com.galsalia.aiyou.mvp.common.model;

import com.galsalia.aiyou.mvp.common.contract.NewPwdContract;

public class NewPwdModel implements NewPwdContract.Model {
}
