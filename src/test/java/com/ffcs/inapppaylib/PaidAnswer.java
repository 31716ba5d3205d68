/*
 * Sits in PayHelper's package so tests can switch its package-private answerPaid flag, which
 * decides whether pay reports paid.
 */
package com.ffcs.inapppaylib;

/** Lets a test make the billing stand-in answer paid. */
public final class PaidAnswer {
	public static void set(boolean paid) {
		PayHelper.answerPaid = paid;
	}
}
