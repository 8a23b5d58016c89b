/*
 * Tests both ways a Grid is built. From a DNF, each assignment index maps to a cell holding the
 * formula's value for it. From a text file of digits, one digit per cell, save writes the same
 * lines back.
 */
package zalladex;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class GridTest {

	@Test
	public void layoutPutsTheLowHalfOfTheBitsInXAndTheFormulaValueInEachCell() {
		DNF.var_count = 5;
		DNF.term_count = 3;
		DNF.term_size = 2;
		DNF dnf = new DNF();
		Grid grid = new Grid(dnf);
		// Five variables split into a width of 4 and a height of 8, so the 32 cells cover indices
		// 0 through all_true.
		assertEquals(4, grid.width);
		assertEquals(8, grid.height);
		for (int i = 0; i <= dnf.all_true; i++) {
			dnf.set_vars(i);
			int expected = dnf.eval() ? 1 : 0;
			// Index i sits at column i % 4 and row i / 4; for example, i = 13 lands at (1, 3).
			assertEquals((Integer) expected, grid.cells.get(new Tuple<Integer, Integer>(i % 4, i / 4)));
		}
	}

	@Test
	public void fileFormReadsAndSavesOneDigitPerCellOneRowPerLine() throws Exception {
		File in = File.createTempFile("grid", ".dnf");
		File out = File.createTempFile("grid", ".dnf");
		in.deleteOnExit();
		out.deleteOnExit();
		// Two lines of three digits give a width of 3 and a height of 2. Cell (2, 0) is the last
		// character of the first line.
		Files.writeString(in.toPath(), "012\n210\n");
		Grid grid = new Grid(in);
		assertEquals(3, grid.width);
		assertEquals(2, grid.height);
		assertEquals((Integer) 2, grid.cells.get(new Tuple<Integer, Integer>(2, 0)));
		assertEquals((Integer) 1, grid.cells.get(new Tuple<Integer, Integer>(1, 1)));
		grid.save(out);
		assertEquals(Files.readAllLines(in.toPath()), Files.readAllLines(out.toPath()));
	}
}
