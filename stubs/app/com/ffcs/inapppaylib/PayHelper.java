/*
 * Stand-in for the carrier billing SDK com.ffcs.inapppaylib, which can't be had here.
 * It takes no payment: pay() answers "not paid" (293) through the caller's Handler.
 * Only a test's own call, through the package-private answerPaid, makes it answer paid (292).
 */
package com.ffcs.inapppaylib;

import android.content.Context;
import android.os.Handler;

import com.ffcs.inapppaylib.bean.response.BaseResponse;

public class PayHelper {
	private static PayHelper instance;
	static boolean answerPaid;

	public static synchronized PayHelper getInstance(Context context) {
		if (instance == null) {
			instance = new PayHelper();
		}
		return instance;
	}

	public void init(String appId, String appSecret) {
	}

	public void settimeout(int millis) {
	}

	public void pay(Context context, String payCode, String phone,
			Handler handler, String extra) {
		if (answerPaid) {
			handler.obtainMessage(292, new BaseResponse("0", "支付成功")).sendToTarget();
		} else {
			handler.obtainMessage(293, new BaseResponse("-1", "未支付: 计费服务不可用")).sendToTarget();
		}
	}
}
