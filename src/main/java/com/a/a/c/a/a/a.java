package com.a.a.c.a.a;

import java.util.Iterator;

/** Ring buffer walked by RingIterator; the slot count is always a power of two. */
final class a implements Iterable {
	Object[] bW = new Object[8];
	int bX;
	int bY;

	/** Adds an element at the end, doubling the slots when full. */
	final void add(Object element) {
		bW[bY] = element;
		bY = (bY + 1) & (bW.length - 1);
		if (bY == bX) {
			Object[] slots = new Object[bW.length * 2];
			int front = bW.length - bX;
			System.arraycopy(bW, bX, slots, 0, front);
			System.arraycopy(bW, 0, slots, front, bX);
			bX = 0;
			bY = bW.length;
			bW = slots;
		}
	}

	@Override
	public final Iterator iterator() {
		return new RingIterator(this, (byte) 0);
	}

	/**
	 * Removes the element in the slot and closes the gap from the shorter side.
	 * Answers true when the later elements moved back one slot (bY moved), false
	 * when the earlier ones moved forward (bX moved).
	 */
	static boolean access$1100(a buffer, int slot) {
		Object[] slots = buffer.bW;
		int mask = slots.length - 1;
		if (((slot - buffer.bX) & mask) < ((buffer.bY - slot) & mask)) {
			for (int i = slot; i != buffer.bX; i = (i - 1) & mask)
				slots[i] = slots[(i - 1) & mask];
			slots[buffer.bX] = null;
			buffer.bX = (buffer.bX + 1) & mask;
			return false;
		}
		buffer.bY = (buffer.bY - 1) & mask;
		for (int i = slot; i != buffer.bY; i = (i + 1) & mask)
			slots[i] = slots[(i + 1) & mask];
		slots[buffer.bY] = null;
		return true;
	}
}
