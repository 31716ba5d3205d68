/*
 * Iterates a ring buffer from the head captured at construction up to the captured tail, and fails
 * fast if the tail moves. remove() deletes the last returned slot through removeAt, then resyncs
 * so iteration can continue.
 */
package com.a.a.c.a.a;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

final class RingIterator implements Iterator {
	private a buffer;
	private int index;
	private int lastIndex;
	private int end;

	private RingIterator(a buffer) {
		this.buffer = buffer;
		this.index = buffer.head;
		this.end = buffer.tail;
		this.lastIndex = -1;
	}

	RingIterator(a buffer, byte unused) {
		this(buffer);
	}

	@Override
	public final boolean hasNext() {
		return this.index != this.end;
	}

	@Override
	public final Object next() {
		if (this.index == this.end)
			throw new NoSuchElementException();
		Object element = this.buffer.elements[this.index];
		// Throws if tail moved since end was captured, or the slot is null.
		if ((this.buffer.tail != this.end) || (element == null))
			throw new ConcurrentModificationException();
		// Recorded so that remove() knows which slot to delete; -1 means nothing can be removed.
		this.lastIndex = this.index;
		// advance and wrap around the power-of-two sized backing array
		this.index = (0x7FFFFFFF & 1 + this.index)
				& -1 + this.buffer.elements.length;
		return element;
	}

	@Override
	public final void remove() {
		if (this.lastIndex < 0)
			throw new IllegalStateException();
		if (a.removeAt(this.buffer, this.lastIndex)) {
			// Steps back one slot (index 0 with length 8 becomes 7) and re-reads tail so the next
			// call to next() does not throw.
			this.index = (0x7FFFFFFF & -1 + this.index)
					& -1 + this.buffer.elements.length;
			this.end = this.buffer.tail;
		}
		this.lastIndex = -1;
	}
}
