package zalladex;

import static org.junit.Assert.assertEquals;

import javax.swing.JFrame;
import javax.swing.JTextField;

import org.junit.Test;

public class PuzzleGeneratorTest {

	@Test
	public void generateReadsTheBoxesAndResetsAnUnreadableOne() {
		DNF.var_count = 6;
		DNF.term_count = 3;
		DNF.term_size = 2;
		PuzzlePanel panel = new PuzzlePanel(new DNF());
		JFrame f = new JFrame();
		f.add(panel);
		JTextField term_count_box = new JTextField("abc");
		// The non-numeric term count box must fall back to 3 and show it. Eight variables split 4
		// and 4 give a 16 by 16 grid. Three blank cells yield three errors.
		new PuzzleGenerator(new JTextField("8"), term_count_box, new JTextField("1"),
				new JTextField("0"), new JTextField("3"), panel, f).actionPerformed(null);
		f.dispose();
		assertEquals("3", term_count_box.getText());
		assertEquals(3, DNF.term_count);
		assertEquals(1, DNF.term_size);
		assertEquals(0, panel.flipped_cells);
		assertEquals(3, panel.blank_cells);
		assertEquals(16, panel.working_grid.width);
		assertEquals(16, panel.working_grid.height);
		assertEquals(3, panel.working_grid.errors.size());
	}
}
