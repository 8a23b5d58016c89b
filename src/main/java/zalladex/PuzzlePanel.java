/*
 * Swing panel that shows and plays one puzzle. init turns a formula into three boards: orig, the
 * solution truth table; puzzle_grid, a copy with some cells flipped and some blanked; and
 * working_grid, a copy of puzzle_grid that mouse clicks change. Painting fills each cell by its
 * state, draws every border green once the board is matched and red before, and outlines cells
 * where working_grid differs from puzzle_grid. Other handlers replace these fields directly, so
 * cell_side and size must be recomputed whenever the board's dimensions change.
 */
package zalladex;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Map;

import javax.swing.JPanel;

@SuppressWarnings("serial")
class PuzzlePanel extends JPanel {
	Color false_color = new Color(0, 0, 0);
	Color true_color = new Color(255, 255, 255);
	Color unknown_color = new Color(0, 0, 255);
	Color mismatched_color = new Color(0, 255, 255);
	Color guessed_color = new Color(192, 192, 64);
	Color invalid_color = new Color(255, 0, 0);
	Color solved_color = new Color(0, 255, 0);
	public Grid puzzle_grid;
	public Grid working_grid;
	public Grid orig;
	int cell_side;
	int max_cell_side = 20;
	int max_board_side = 800;
	int width;
	int height;
	Dimension size;
	
	public Dimension getPreferredSize() {
		return size;
	}
	
	public Dimension getMinimumSize() {
		return size;
	}
	
	/**
	 * How many cells init flips and how many it blanks; the generator button overwrites both.
	 */
	int flipped_cells = 2;
	int blank_cells = 2;
	
	
	public void init(DNF dnf) {
		orig = new Grid(dnf);
		puzzle_grid = new Grid(orig);
		// Flips come before blanks, so a blanked cell may be one that was also flipped.
		puzzle_grid.random_flip(flipped_cells);
		puzzle_grid.random_unknown(blank_cells);
		working_grid = new Grid(puzzle_grid);
		// With no flips and no blanks the board starts solved, and clicks are then ignored.
		if (working_grid.equals(orig)) {
			working_grid.matched = true;
		}
		// 32 cells per side give 800 / 32 = 25, capped at 20, so a 640-pixel board; above 800
		// cells per side a cell is still 1 pixel.
		cell_side = max_board_side / Math.max(working_grid.width, working_grid.height);
		cell_side = Math.min(cell_side, max_cell_side);
		cell_side = Math.max(cell_side, 1);
		width = working_grid.width * cell_side;
		height = working_grid.height * cell_side;
		size = new Dimension(width, height);
	}
	
	public PuzzlePanel(DNF dnf) {
		init(dnf);
		addMouseListener(new MouseAdapter() {
			@Override
			public void mousePressed(MouseEvent e) {
				// Pixels map to cells by integer division: with 20-pixel cells a press at (45, 7)
				// flips cell (2, 0).
				if (!working_grid.matched) {
					int x = e.getX() / cell_side;
					int y = e.getY() / cell_side;
					working_grid.click_flip(x,y);
					if (working_grid.equals(orig)) {
						working_grid.matched = true;
					}
					repaint();
				}
			}
		});
	}

	/**
	 * Three passes over the cells, each drawn over the last: fills, then borders in the solved or
	 * unsolved colour, then thick outlines on changed cells.
	 */
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		for (Map.Entry<Tuple<Integer,Integer>, Integer> entry : working_grid.cells.entrySet()) {
			int cell_state = entry.getValue();
			Tuple<Integer,Integer> coord = entry.getKey();
			// A state other than 0, 1 or 2 keeps whatever colour was set before.
			switch(cell_state) {
			case 0:
				g.setColor(false_color);
				break;
			case 1:
				g.setColor(true_color);
				break;
			case 2:
				g.setColor(unknown_color);
				break;
			}
			int x = coord.x * cell_side;
			int y = coord.y * cell_side;
			g.fillRect(x, y, cell_side, cell_side);
		}
		Color border_color;
		if (working_grid.matched) {
			border_color = solved_color;
		}
		else {
			border_color = invalid_color;
		}
		for (Map.Entry<Tuple<Integer,Integer>, Integer> entry : working_grid.cells.entrySet()) {
			Tuple<Integer,Integer> coord = entry.getKey();
			int x = coord.x * cell_side;
			int y = coord.y * cell_side;
			g.setColor(border_color);
			g.drawRect(x, y, cell_side, cell_side);
		}
		for (Map.Entry<Tuple<Integer,Integer>, Integer> entry : working_grid.cells.entrySet()) {
			Tuple<Integer,Integer> coord = entry.getKey();
			int x = coord.x * cell_side;
			int y = coord.y * cell_side;
			int puzzle_cell_state = puzzle_grid.cells.get(coord);
			int working_cell_state = entry.getValue();
			// Changed cells that began unknown are outlined as guesses and the rest as mismatches;
			// three offset rectangles make the outline three pixels wide.
			if (puzzle_cell_state != working_cell_state) {
				if (puzzle_cell_state == 2) {
					g.setColor(guessed_color);
				}
				else {
					g.setColor(mismatched_color);
				}
				g.drawRect(x - 1, y - 1, cell_side, cell_side);
				g.drawRect(x, y, cell_side, cell_side);
				g.drawRect(x + 1, y + 1, cell_side, cell_side);
			}
		}
	}
}
