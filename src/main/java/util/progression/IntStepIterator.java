/*
 * Yields start, start+step, and so on up to end inclusive: (1, 7, 3) gives 1, 4, 7.
 */
package util.progression;

import java.util.NoSuchElementException;

import s7.D_2;

/** An iterator over a progression of values of type `Int`. */
public final class IntStepIterator extends D_2
{
	private int next;
	private boolean hasMore;
	private final int step;
	private final int end;
	public IntStepIterator(final int start, final int end, final int step)
	{
		this.step = step;
		this.end = end;
		// step must be nonzero and end must be reached by whole steps, since iteration stops only
		// when next equals end. (5, 1, 1) is empty from the start.
		this.hasMore = step > 0 ? start <= end : start >= end;
		this.next = this.hasMore ? start : end;
	}

	@Override public int a()
	{
		int next = this.next;
		// end is returned once, then hasMore clears and a further call throws.
		if (next == this.end)
		{
			if (!this.hasMore)
				throw new NoSuchElementException();
			this.hasMore = false;
		} else
			this.next += this.step;
		return next;
	}

	@Override public boolean hasNext()
	{
		return this.hasMore;
	}
}
