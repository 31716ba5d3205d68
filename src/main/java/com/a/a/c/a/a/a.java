/*
 * Keeps elements in a circular array whose slots are found by masking with length minus one. This
 * works only because the length starts at 8 and only ever doubles. head is the first element and
 * tail is the next free slot, so head equal to tail means empty. add never leaves the ring full,
 * because the moment tail catches up with head the array is doubled.
 */
package com.a.a.c.a.a;

import java.util.Iterator;

/** Ring buffer walked by RingIterator; the slot count is always a power of two. */
final class a implements Iterable {
	Object[] elements = new Object[8];
	int head;
	int tail;

	/** Adds an element at the end, doubling the slots when full. */
	final void add(Object element) {
		elements[tail] = element;
		// With 8 slots and tail 7, this gives (7 + 1) & 7 = 0, so tail wraps to the start.
		tail = (tail + 1) & (elements.length - 1);
		if (tail == head) {
			Object[] slots = new Object[elements.length * 2];
			// Unrolls the ring into the new array. Example: 8 slots with head 5 copies slots 5 to
			// 7 first (front = 3), then slots 0 to 4, leaving head 0 and tail 8 in 16 slots.
			int front = elements.length - head;
			System.arraycopy(elements, head, slots, 0, front);
			System.arraycopy(elements, 0, slots, front, head);
			head = 0;
			tail = elements.length;
			elements = slots;
		}
	}

	@Override
	public final Iterator iterator() {
		return new RingIterator(this, (byte) 0);
	}

	/**
	 * Removes the element in the slot and closes the gap from the shorter side.
	 * Answers true when the later elements moved back one slot (tail moved), false
	 * when the earlier ones moved forward (head moved).
	 */
	static boolean removeAt(a buffer, int slot) {
		Object[] slots = buffer.elements;
		int mask = slots.length - 1;
		// Compares the masked distances to head and to tail. With 8 slots, head 6 and tail 3, slot
		// 7 gives 1 against 4, so head moves. Slot 1 gives 3 against 2, so tail moves.
		if (((slot - buffer.head) & mask) < ((buffer.tail - slot) & mask)) {
			for (int i = slot; i != buffer.head; i = (i - 1) & mask)
				slots[i] = slots[(i - 1) & mask];
			slots[buffer.head] = null;
			buffer.head = (buffer.head + 1) & mask;
			return false;
		}
		// When true, the next element now sits in the removed slot, so a forward walk must look at
		// that same slot again.
		buffer.tail = (buffer.tail - 1) & mask;
		for (int i = slot; i != buffer.tail; i = (i + 1) & mask)
			slots[i] = slots[(i + 1) & mask];
		slots[buffer.tail] = null;
		return true;
	}
}
