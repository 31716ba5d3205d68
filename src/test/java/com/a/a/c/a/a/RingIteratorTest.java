/*
 * Tests a's iterator: removing one element mid-walk for every head position in the 8-slot ring and
 * each of six positions, then growth to 32 slots and misuse of the iterator. ringStartingAt moves
 * head and tail to a chosen slot, so six added elements wrap past the array's end. contents walks
 * the ring through its iterator to show what remains.
 */
package com.a.a.c.a.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;

public class RingIteratorTest {

	/** An empty ring whose first element will go into the given slot. */
	private static a ringStartingAt(int slot) {
		// For slot 5, five adds fill slots 0 to 4, and removing each from the front moves head to
		// 5, where tail already is.
		a buffer = new a();
		for (int i = 0; i < slot; i++)
			buffer.add("x");
		for (Iterator it = buffer.iterator(); it.hasNext();) {
			it.next();
			it.remove();
		}
		return buffer;
	}

	private static List<Object> contents(a buffer) {
		List<Object> list = new ArrayList<Object>();
		for (Object element : buffer)
			list.add(element);
		return list;
	}

	@Test
	public void removingWhileIteratingKeepsTheRestInOrderWhereverTheRingStarts() {
		// Starting at 3, elements 0 to 5 sit in slots 3 to 7 and then 0, so removals on both sides
		// of the wrap are covered.
		for (int start = 0; start < 8; start++) {
			for (int removed = 0; removed < 6; removed++) {
				a buffer = ringStartingAt(start);
				List<Object> expected = new ArrayList<Object>();
				for (int i = 0; i < 6; i++) {
					buffer.add(i);
					if (i != removed)
						expected.add(i);
				}
				List<Object> walked = new ArrayList<Object>();
				for (Iterator it = buffer.iterator(); it.hasNext();) {
					Object element = it.next();
					if (element.equals(removed))
						it.remove();
					else
						walked.add(element);
				}
				assertEquals("start " + start + ", removed " + removed, expected, walked);
				assertEquals(expected, contents(buffer));
			}
		}
	}

	@Test
	public void growsWhenFullAndRefusesMisuse() {
		a buffer = ringStartingAt(5);
		List<Object> expected = new ArrayList<Object>();
		for (int i = 0; i < 20; i++) {
			buffer.add(i);
			expected.add(i);
		}
		assertEquals(expected, contents(buffer));
		// The ring doubles at the 8th and 16th adds, so 20 elements end up in 32 slots.
		assertEquals(32, buffer.elements.length);

		Iterator it = buffer.iterator();
		try {
			// remove before any next is expected to throw, as is a second remove after one next.
			it.remove();
			fail();
		} catch (IllegalStateException e) {
		}
		it.next();
		it.remove();
		try {
			it.remove();
			fail();
		} catch (IllegalStateException e) {
		}
		// Adding while an iterator is open is expected to make that iterator's next call throw.
		buffer.add(20);
		try {
			it.next();
			fail();
		} catch (ConcurrentModificationException e) {
		}
	}
}
