/*
 * Immutable pair of ints, fixed by the constructor and read back by two getters.
 */
package org.daltania.engine.util;

public class IntPair {
	private final int m_int1;
	private final int m_int2;

	public IntPair(int int1, int int2) {
		m_int1 = int1;
		m_int2 = int2;
	}

	public int getInt1() {
		return m_int1;
	}

	public int getInt2() {
		return m_int2;
	}
}
