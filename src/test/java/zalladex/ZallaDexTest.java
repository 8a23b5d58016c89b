/*
 * Starts the application once for all tests and checks its window: the title, menu order, Puzzle
 * menu items, help pages copied into a temporary directory, and where the Generator window opens.
 * Frames are found by title among all frames the runtime holds, so every test shares the one
 * started application.
 */
package zalladex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

public class ZallaDexTest {
	private static JFrame frame;

	/**
	 * Returns the first frame with the given title, or null when none has it.
	 */
	private static Frame find(String title) {
		for (Frame f : Frame.getFrames()) {
			if (title.equals(f.getTitle())) {
				return f;
			}
		}
		return null;
	}

	@BeforeClass
	public static void start() throws Exception {
		ZallaDex.main(new String[0]);
		// An empty task run with invokeAndWait returns only after events already queued by main
		// have run on the event thread, so the frame exists before it is looked up.
		SwingUtilities.invokeAndWait(() -> {});
		frame = (JFrame) find("Grid Logic Puzzle");
	}

	@Test
	public void startShowsTheFrameWithItsMenusAndCopiesTheHelpPages() throws Exception {
		assertTrue(frame.isVisible());
		assertEquals("Puzzle", frame.getJMenuBar().getMenu(0).getText());
		assertEquals("Help", frame.getJMenuBar().getMenu(2).getText());
		File newest = null;
		File temp = new File(System.getProperty("java.io.tmpdir"));
		// The help directory is found by name prefix. The most recently modified match is taken,
		// since other matching directories may already be present.
		for (File dir : temp.listFiles((d, name) -> name.startsWith("zalladex.ZallaDex-helpdocs"))) {
			if (newest == null || dir.lastModified() > newest.lastModified()) {
				newest = dir;
			}
		}
		for (String page : new String[] {"minimal_help.html", "minimal_theory.html"}) {
			byte[] resource = ZallaDex.class.getResourceAsStream("/docs/" + page).readAllBytes();
			// Each copied page must match the classpath resource under /docs byte for byte.
			assertArrayEquals(page, resource, Files.readAllBytes(new File(newest, page).toPath()));
		}
	}

	@Test
	public void puzzleMenuHoldsOpenAndSave() {
		JMenu menu = frame.getJMenuBar().getMenu(0);
		List<String> items = new ArrayList<String>();
		for (int i = 0; i < menu.getItemCount(); i++) {
			items.add(menu.getItem(i).getText());
		}
		assertEquals(Arrays.asList("New", "Open", "Save", "Generator", "Quit"), items);
	}

	@Test
	public void generatorItemShowsTheGeneratorBesideTheFrame() throws Exception {
		JMenu menu = frame.getJMenuBar().getMenu(0);
		for (int i = 0; i < menu.getItemCount(); i++) {
			if (menu.getItem(i).getText().equals("Generator")) {
				menu.getItem(i).doClick();
			}
		}
		Frame generator = find("Generator");
		assertTrue(generator.isVisible());
		// The Generator window must open 10 pixels past the frame's right edge, with their tops
		// aligned.
		assertEquals(frame.getX() + frame.getWidth() + 10, generator.getX());
		assertEquals(frame.getY(), generator.getY());
	}
}
