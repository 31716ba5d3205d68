package com.a.a.c.a.a;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

final class RingIterator implements Iterator {
	private a buffer;
	private int index;
	private int lastIndex;
	private int end;

	private RingIterator(a paramRingBuffer) {
		this.buffer = paramRingBuffer;
		this.index = paramRingBuffer.bX;
		this.end = paramRingBuffer.bY;
		this.lastIndex = -1;
	}

	RingIterator(a paramRingBuffer, byte paramByte) {
		this(paramRingBuffer);
	}

	@Override
	public final boolean hasNext() {
		return this.index != this.end;
	}

	@Override
	public final Object next() {
		if (this.index == this.end)
			throw new NoSuchElementException();
		Object localObject = this.buffer.bW[this.index];
		// Throws if bY moved since end was captured, or the slot is null.
		if ((this.buffer.bY != this.end) || (localObject == null))
			throw new ConcurrentModificationException();
		this.lastIndex = this.index;
		// advance and wrap around the power-of-two sized backing array
		this.index = (0x7FFFFFFF & 1 + this.index)
				& -1 + this.buffer.bW.length;
		return localObject;
	}

	@Override
	public final void remove() {
		// Allows one remove per next().
		if (this.lastIndex < 0)
			throw new IllegalStateException();
		if (a.access$1100(this.buffer, this.lastIndex)) {
			// Steps index back one slot with wraparound (0 becomes 7 for length 8) and resyncs
			// end, so the next next() does not throw.
			this.index = (0x7FFFFFFF & -1 + this.index)
					& -1 + this.buffer.bW.length;
			this.end = this.buffer.bY;
		}
		this.lastIndex = -1;
	}
}
