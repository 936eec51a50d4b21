package com.base.utility;

/**
 * Told of a horizontal fling: the finger moving right is a left sweep, moving left a right sweep.
 */
public interface IScrollViewHorizontalSweep {

	void leftSweep();

	void rightSweep();
}
