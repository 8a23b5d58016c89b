/*
 * Tests PuzzleSaver and PuzzleLoader with a chooser that returns a fixed file without showing a
 * dialog. Saving must write one line per row, with one digit per cell. Loading after PuzzleNew
 * must restore both grids. Loading a 16 by 16 file must resize the panel and map clicks to the new
 * cells. Cancelling must neither write the file nor replace either grid.
 */
package zalladex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

import javax.swing.JFileChooser;
import javax.swing.JFrame;

import org.junit.Test;

public class PuzzleSaverLoaderTest {

	/** A chooser whose dialogs pick file and answer at once. */
	private static JFileChooser chooser(File file, int answer) {
		// Both dialog methods are overridden, so tests run without a visible window and choose
		// between approve and cancel.
		return new JFileChooser() {
			public int showOpenDialog(Component parent) {
				setSelectedFile(file);
				return answer;
			}
			public int showSaveDialog(Component parent) {
				setSelectedFile(file);
				return answer;
			}
		};
	}

	/**
	 * Six variables give an 8 by 8 grid, unlike the 16 by 16 file used below.
	 */
	private static PuzzlePanel puzzle() {
		DNF.var_count = 6;
		DNF.term_count = 3;
		DNF.term_size = 2;
		return new PuzzlePanel(new DNF());
	}

	@Test
	public void saveWritesThePuzzleAndOpenReadsItBack() throws Exception {
		File file = File.createTempFile("puzzle", ".dnf");
		file.deleteOnExit();
		PuzzlePanel panel = puzzle();
		JFileChooser fc = chooser(file, JFileChooser.APPROVE_OPTION);
		Grid saved = panel.puzzle_grid;
		new PuzzleSaver(panel, null, fc).actionPerformed(null);
		List<String> lines = Files.readAllLines(file.toPath());
		assertEquals(saved.height, lines.size());
		for (int y = 0; y < saved.height; y++) {
			for (int x = 0; x < saved.width; x++) {
				assertEquals("" + saved.cells.get(new Tuple<Integer, Integer>(x, y)), "" + lines.get(y).charAt(x));
			}
		}
		// PuzzleNew replaces the grids first, so the assertions can only pass if the loader
		// actually reads the file.
		new PuzzleNew(panel, null).actionPerformed(null);
		new PuzzleLoader(panel, new JFrame(), fc).actionPerformed(null);
		assertEquals(saved, panel.puzzle_grid);
		assertEquals(saved, panel.working_grid);
	}

	@Test
	public void openingAGridOfAnotherSizeResizesTheBoardAndTakesClicks() throws Exception {
		File file = File.createTempFile("puzzle", ".dnf");
		file.deleteOnExit();
		Files.write(file.toPath(), Collections.nCopies(16, "0101010101010101"));
		PuzzlePanel panel = puzzle();
		new PuzzleLoader(panel, new JFrame(), chooser(file, JFileChooser.APPROVE_OPTION)).actionPerformed(null);
		// Sixteen cells across 320 pixels give 20 pixels per cell. The click at (301, 301) maps to
		// 301 / 20 = 15, cell (15, 15). That cell's file digit is 1 (odd column), so the press
		// flips it to 0.
		assertEquals(new Dimension(320, 320), panel.getPreferredSize());
		panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_PRESSED, 0, 0, 301, 301, 1, false, MouseEvent.BUTTON1));
		assertEquals((Integer) 0, panel.working_grid.cells.get(new Tuple<Integer, Integer>(15, 15)));
		assertFalse(panel.working_grid.matched);
	}

	@Test
	public void cancelLeavesTheFileAndThePuzzleAsTheyWere() throws Exception {
		File file = File.createTempFile("puzzle", ".dnf");
		// The file is deleted first, so its absence afterwards shows that the cancelled save wrote
		// nothing.
		file.delete();
		PuzzlePanel panel = puzzle();
		Grid puzzle_grid = panel.puzzle_grid;
		Grid working_grid = panel.working_grid;
		JFileChooser fc = chooser(file, JFileChooser.CANCEL_OPTION);
		new PuzzleSaver(panel, null, fc).actionPerformed(null);
		new PuzzleLoader(panel, null, fc).actionPerformed(null);
		assertFalse(file.exists());
		assertSame(puzzle_grid, panel.puzzle_grid);
		assertSame(working_grid, panel.working_grid);
	}
}
