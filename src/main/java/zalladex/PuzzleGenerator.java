/*
 * Button handler that reads the five settings boxes and deals a new random puzzle. A box whose
 * text ZallaDex.PATTERN matches updates its setting, the term counts being static DNF fields and
 * the flipped and blank counts panel fields; any other text is replaced by the current value. The
 * variable count is handled last because the new DNF reads all three static counts, and the frame
 * is packed again only when that count changes, since it alone sets the board's size.
 */
package zalladex;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.JTextField;

final class PuzzleGenerator implements ActionListener {
	JTextField var_count_box;
	JTextField term_count_box;
	JTextField term_size_box;
	JTextField flipped_cells_box;
	JTextField blank_cells_box;
	PuzzlePanel puzzle;
	JFrame f;
	
	public PuzzleGenerator(JTextField var_count_box, JTextField term_count_box, JTextField term_size_box,
			JTextField flipped_cells_box, JTextField blank_cells_box, PuzzlePanel puzzle, JFrame f) {
		this.var_count_box = var_count_box; this.term_count_box = term_count_box; 
		this.term_size_box = term_size_box; this.flipped_cells_box = flipped_cells_box;
		this.blank_cells_box = blank_cells_box; this.puzzle = puzzle; this.f = f;
		
	}
	public void actionPerformed(ActionEvent e) throws NumberFormatException {
		if (ZallaDex.PATTERN.matcher(term_count_box.getText()).matches()) {
			DNF.term_count = Integer.parseInt(term_count_box.getText());
		}
		else {
			term_count_box.setText(DNF.term_count + "");
		}
		if (ZallaDex.PATTERN.matcher(term_size_box.getText()).matches()) {
			DNF.term_size = Integer.parseInt(term_size_box.getText());
		}
		else {
			term_size_box.setText(DNF.term_size + "");
		}
		if (ZallaDex.PATTERN.matcher(flipped_cells_box.getText()).matches()) {
			puzzle.flipped_cells = Integer.parseInt(flipped_cells_box.getText());
		}
		else {
			flipped_cells_box.setText(puzzle.flipped_cells + "");
		}
		if (ZallaDex.PATTERN.matcher(blank_cells_box.getText()).matches()) {
			puzzle.blank_cells = Integer.parseInt(blank_cells_box.getText());
		}
		else {
			blank_cells_box.setText(puzzle.blank_cells + "");
		}
		// Every branch builds a fresh DNF, so pressing with unchanged or rejected text still deals
		// a new puzzle.
		if (ZallaDex.PATTERN.matcher(var_count_box.getText()).matches()) {
			int var_count_new = Integer.parseInt(var_count_box.getText());
			if (DNF.var_count != var_count_new) {
				DNF.var_count = var_count_new;
				DNF new_dnf = new DNF();
				puzzle.init(new_dnf);
				puzzle.repaint();
				// Lets the frame take the panel's new preferred size.
				f.pack();
			}
			else {
				DNF new_dnf = new DNF();
				puzzle.init(new_dnf);
				puzzle.repaint();
			}
		}
		else {
			var_count_box.setText(DNF.var_count + "");
			DNF new_dnf = new DNF();
			puzzle.init(new_dnf);
			puzzle.repaint();
		}
	}

}
