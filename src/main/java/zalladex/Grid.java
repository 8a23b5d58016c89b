/*
 * Holds a board as a map from (x, y) to a cell state, 0 false, 1 true and 2 unknown, plus errors,
 * the coordinates altered away from the solution. A board is read from a text file of digit rows,
 * copied from another board, or filled with a formula's truth table. random_flip and
 * random_unknown damage a copy and record each altered cell in errors, and diff_count and equals
 * compare boards cell by cell. Width and height come from the longest row and the number of rows
 * seen.
 */
package zalladex;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Random;

class Grid {
	public HashMap<Tuple<Integer, Integer>, Integer> cells;
	public ArrayList<Tuple<Integer, Integer>> errors;
	public int width;
	public int height;
	int false_color;
	int true_color;
	int unknown_color;
	int invalid_color;
	int matched_color;
	
	/**
	 * Each character of a line becomes one cell, so the line "0121" fills x 0 to 3 of that row; a
	 * non-digit character, or an empty line (split gives one empty string), makes Integer.valueOf
	 * throw NumberFormatException.
	 */
	public Grid(File gridFile) throws IOException {
		cells = new HashMap<Tuple<Integer, Integer>, Integer>();
		errors = new ArrayList<Tuple<Integer, Integer>>();
		width = 0;
		height = 0;
		BufferedReader br = new BufferedReader(new FileReader(gridFile));
		int y = 0;
		
		try {
			while (br.ready()) {
				String line = br.readLine();
				int x = 0;
				for (String numStr : line.split("")) {
					int num = Integer.valueOf(numStr);
					Tuple<Integer,Integer> coord = new Tuple<Integer,Integer>(x, y);
					cells.put(coord, num);
					x++;
					if (width < x) {
						width = x;
					}
				}
				y++;
				if (height < y) {
					height = y;
				}
			}
		}
		finally {
			// Runs even when parsing throws, so the file is closed either way.
			br.close();
		}
	}
	
	/**
	 * Writes the digit rows the file constructor reads, so a saved board loads back with the same
	 * cells; every coordinate inside width and height must be present or the unboxing call throws.
	 */
	public void save(File gridFile) throws FileNotFoundException {
		PrintWriter pr = new PrintWriter(gridFile);
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				Tuple<Integer,Integer> coord = new Tuple<Integer,Integer>(x, y);
				String num = cells.get(coord).toString();
				pr.print(num);
			}
			pr.println();
		}
		pr.close();	
	}
	
	/**
	 * New map and list, so later changes to this copy leave the source's cells and errors
	 * unchanged; matched is not copied and starts false.
	 */
	public Grid(Grid source) {
		cells = new HashMap<Tuple<Integer, Integer>, Integer>(source.cells);
		errors = new ArrayList<Tuple<Integer, Integer>>(source.errors);
		width = source.width;
		height = source.height;
	}
	
	/**
	 * Lays the truth table out row by row: y_portion is 2 to the power of half the variable count,
	 * rounded down, and setting i goes to x = i % y_portion, y = i / y_portion. With 5 variables
	 * y_portion is 4 and all_true 31, so the board is 4 wide and 8 high.
	 */
	public Grid(DNF dnf) {
		cells = new HashMap<Tuple<Integer, Integer>, Integer>();
		errors = new ArrayList<Tuple<Integer, Integer>>();
		int y_portion = 1;
		for (int i = 0; i < dnf.variables.size() / 2; i++) {
			y_portion *= 2;
		}
		width = dnf.all_true % y_portion + 1;
		height = dnf.all_true / y_portion + 1;
		for (int i = 0; i <= dnf.all_true; i++) {
			int x = i % y_portion;
			int y = i / y_portion;
			Tuple<Integer,Integer> coord = new Tuple<Integer,Integer>(x, y);
			dnf.set_vars(i);
			int c = dnf.eval() ? 1 : 0;
			cells.put(coord, c);
		}
	}
	
	/**
	 * Set by callers once the working board equals the solution; equals and the copy constructor
	 * ignore it.
	 */
	public boolean matched = false;
	
	/**
	 * Visits the cells in shuffled order and flips up to count known cells, skipping unknowns;
	 * with fewer known cells than count, all of them are flipped.
	 */
	public void random_flip(int count) {
		ArrayList<Tuple<Integer,Integer>> flips = new ArrayList<Tuple<Integer,Integer>>(cells.keySet());
		Collections.shuffle(flips);
		int i = 0;
		for (Tuple<Integer,Integer> coord : flips) {
			if (i == count) {
				break;
			}
			int c = cells.get(coord);
			if (c < 2) {
				c = (c + 1) % 2;
				cells.put(coord, c);
				errors.add(coord);
				i++;
			}
		}
	}
	
	/**
	 * Turns up to count known cells unknown in shuffled order; a cell already flipped is still
	 * known, so it can be picked here too and then appear twice in errors.
	 */
	public void random_unknown(int count) {
		ArrayList<Tuple<Integer,Integer>> unknowns = new ArrayList<Tuple<Integer,Integer>>(cells.keySet());
		Collections.shuffle(unknowns);
		int i = 0;
		for (Tuple<Integer,Integer> coord : unknowns) {
			if (i == count) {
				break;
			}
			int c = cells.get(coord);
			if (c < 2) {
				c = 2;
				cells.put(coord, c);
				errors.add(coord);
				i++;
			}
		}
	}
	
	/**
	 * Marks every cell unknown but leaves errors as it was.
	 */
	public void all_unknown() {
		for (Tuple<Integer,Integer> coord : cells.keySet()) {
			cells.put(coord, 2);
		}
	}
	
	/**
	 * Copies one random cell of source into this grid, flipped with probability 0.001; a flipped
	 * unknown gives (2 + 1) % 2 = 1, and an empty source makes get(0) throw.
	 */
	public void sample_grid(Grid source) {
		Random rand = new Random();
		ArrayList<Tuple<Integer,Integer>> samples = new ArrayList<Tuple<Integer,Integer>>(source.cells.keySet());
		Collections.shuffle(samples);
		Tuple<Integer,Integer> coord = samples.get(0);
		int c = source.cells.get(coord);
		if (rand.nextDouble() < 0.001) {
			c = (c + 1) % 2;
		}
		cells.put(coord, c);	
	}
	
	/**
	 * Toggles 0 and 1; an unknown cell becomes (2 + 1) % 2 = 1, so the first click on it shows
	 * true, and a coordinate off the board finds no entry and throws on unboxing.
	 */
	public void click_flip(int c_x, int c_y) {
		Tuple<Integer,Integer> coord = new Tuple<Integer,Integer>(c_x, c_y);
		int c = cells.get(coord);
		c = (c + 1) % 2;
		cells.put(coord, c);
	}
	
	/**
	 * Walks this grid's width and height, so obj_grid must hold every one of those cells; equals
	 * checks the sizes first.
	 */
	public int diff_count(Grid obj_grid) {
		int mismatched = 0;
		for (int x = 0; x < width; x++) {
			for (int y = 0; y < height; y++) {
				Tuple<Integer,Integer> coord = new Tuple<Integer,Integer>(x, y);
				int c0 = cells.get(coord);
				int c1 = obj_grid.cells.get(coord);
				if (c0 != c1) {
					mismatched++;
				}
			}
		}
		return mismatched;
	}

	/**
	 * Grids of different sizes are never equal; otherwise only cell values decide equality, and
	 * errors and matched are ignored.
	 */
	public boolean equals(Object obj) {
		if (!(obj instanceof Grid)) {
			return false;
		}
		Grid obj_grid = (Grid) obj;
		if (width != obj_grid.width || height != obj_grid.height) {
			return false;
		}
		int mismatched = diff_count(obj_grid);
		if (mismatched > 0) {
			return false;
		}
		return true;
	}
}
