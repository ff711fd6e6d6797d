/*
 * Drives the windowed program and the applet through their Swing controls to check what they draw.
 * Before each test a fresh window is built on the event dispatch thread and its polygon and
 * experiment panels are kept. Each test types sizes, clicks buttons through invokeAndWait, then
 * reads the panel's diagram, its measured zone areas and the two text areas. After each test every
 * window is disposed, and the static circles flag is reset on both sides so one test's toggle
 * cannot leak into the next.
 */
package ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JFrame;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import diagrams.Diagram;
import processing.Util;

/**
 * The windowed programs and the applet, started as their users start them, under a display.
 */
public class WindowsTest {

	/**
	 * Assigned on the event dispatch thread inside startWindow; tests read them after
	 * invokeAndWait has returned.
	 */
	private PolygonPanel polygonPanel;
	private ExperimentPanel experimentPanel;

	@Before
	public void startWindow() throws Exception {
		Util.ChrismasHackOn = false;
		SwingUtilities.invokeAndWait(() -> {
			Euler3Window window = new Euler3Window();
			// DISPOSE_ON_CLOSE rather than EXIT_ON_CLOSE, so closing the window cannot end the
			// test JVM.
			window.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
			// get(0) takes the first match in depth-first order and throws if the window holds
			// none.
			polygonPanel = find(window, PolygonPanel.class).get(0);
			experimentPanel = find(window, ExperimentPanel.class).get(0);
		});
	}

	@After
	public void closeWindows() throws Exception {
		Util.ChrismasHackOn = false;
		SwingUtilities.invokeAndWait(() -> {
			// This covers every window still open, including the applet's frame from the last
			// test.
			for (Window window : Window.getWindows()) {
				window.dispose();
			}
		});
	}

	/**
	 * Depth-first search that lists a match before the matches inside it, in child order, and
	 * returns an empty list when nothing matches.
	 */
	static <T> List<T> find(Container container, Class<T> type) {
		List<T> found = new ArrayList<T>();
		for (Component component : container.getComponents()) {
			if (type.isInstance(component)) {
				found.add(type.cast(component));
			}
			// A match that is itself a container is searched too, so nested matches follow it.
			if (component instanceof Container) {
				found.addAll(find((Container) component, type));
			}
		}
		return found;
	}

	/** Enters the sizes in pops order a, b, ab, c, ac, bc, abc and presses Draw. */
	private void draw(String... sizes) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			List<JTextField> fields = find(experimentPanel, JTextField.class);
			// Only the first sizes.length fields change; for example, draw("1", bad) sets a and b
			// and leaves c onwards as they were.
			for (int i = 0; i < sizes.length; i++) {
				fields.get(i).setText(sizes[i]);
			}
			// Clicking in the same task makes Draw read the text just set.
			click("Draw");
		});
	}

	private void click(String text) {
		for (AbstractButton button : find(experimentPanel, AbstractButton.class)) {
			// The first button whose text matches exactly is clicked; any later duplicates are
			// ignored.
			if (button.getText().equals(text)) {
				button.doClick();
				return;
			}
		}
		// A renamed or missing button fails the test here.
		throw new AssertionError("no button " + text);
	}

	private void clickOnEdt(String text) throws Exception {
		SwingUtilities.invokeAndWait(() -> click(text));
	}

	/** The message area, then the debug figures. */
	private List<JTextArea> texts() {
		return find(experimentPanel, JTextArea.class);
	}

	@Test
	public void startsWithItsSizesDrawnAndTheDebugFiguresAgree() {
		assertEquals("0 a ab ac abc", polygonPanel.getDiagram().getAbstractDescription());
		assertTrue(polygonPanel.getDiagram().usesCircles());
		String debug = texts().get(1).getText();
		assertTrue(debug, debug.startsWith("0 a ab ac abc\n"));
		assertTrue(debug, debug.contains("a: 20.0 / 20.0\n"));
		assertTrue(debug, debug.contains("ac: 10.0 / 10.0\n"));
		assertTrue(debug, debug.contains("abc: 6.0 / 6.0\n"));
	}

	@Test
	public void aZoneSetWithoutItsOwnClassIsDrawnRelabelled() throws Exception {
		draw("10", "30", "20", "21", "0", "18", "0");
		assertEquals("0 a b c ab ac", polygonPanel.getDiagram().getAbstractDescription());
		double[] measured = polygonPanel.measuredPops();
		// Index i is the zone with bits a=1, b=2, c=4; element 0, the outside, is never compared
		// because the loop starts at 1.
		double[] asked = { -1, 10, 30, 20, 21, 0, 18, 0 };
		for (int zone = 1; zone < 8; zone++) {
			assertEquals("zone " + zone, asked[zone], measured[zone], 1e-3);
		}
		assertTrue(texts().get(1).getText().contains("b: 30.0 / 30.0\n"));
	}

	@Test
	public void aZoneSetThatCannotBeDrawnIsSaidAndTheProgramGoesOn() throws Exception {
		draw("1", "2", "3", "4", "5", "6", "7");
		assertNull(polygonPanel.getDiagram());
		assertEquals("This diagram cannot be drawn", texts().get(0).getText());
		assertEquals("", texts().get(1).getText());
		// A drawable set then replaces the null diagram and clears the message.
		draw("1", "2", "3", "0", "0", "0", "0");
		assertEquals("0 a b ab", polygonPanel.getDiagram().getAbstractDescription());
		assertEquals("", texts().get(0).getText());
	}

	@Test
	public void emptyNonNumberAndNegativeSizesAreRefused() throws Exception {
		Diagram before = polygonPanel.getDiagram();
		for (String bad : new String[] { "", "x", "-4" }) {
			draw("1", bad);
			// Each bad value goes in field b; assertSame checks that the old diagram object was
			// kept.
			assertEquals("The size of b must be a number, 0 or more", texts().get(0).getText());
			assertSame(before, polygonPanel.getDiagram());
		}
	}

	@Test
	public void theOptionsChangeTheDrawing() throws Exception {
		clickOnEdt("improve layout");
		Diagram triangles = polygonPanel.getDiagram();
		assertFalse(triangles.usesCircles());
		// Improved layout separates concurrent curves by the line thickness; the second option
		// turns that separation off.
		assertEquals(PolygonPanel.lineThickness, triangles.getConcurrentSeparation(), 0);
		clickOnEdt("separate concurrent curves");
		assertEquals(0, polygonPanel.getDiagram().getConcurrentSeparation(), 0);
	}

	@Test
	public void theCirclesOptionDrawsTheSolversCircles() throws Exception {
		draw("10", "30", "20", "21", "0", "18", "0");
		clickOnEdt("circles");
		assertTrue(Util.ChrismasHackOn);
		Diagram circles = polygonPanel.getDiagram();
		assertEquals(100, circles.getRealCurves()[2].getPoints().size());
		double[] measured = polygonPanel.measuredPops();
		// Sets and pairs match the sizes; the solver's circles are 100-gons, so about 0.1% off.
		assertEquals(30 + 20 + 18, measured[2] + measured[3] + measured[6] + measured[7], 0.2);
		// Zones 3 and 7 make up a∩b, asked as 20 + 0; zones 6 and 7 make up b∩c, 18 + 0; zones 5
		// and 7 make up a∩c, 0 + 0.
		assertEquals(20, measured[3] + measured[7], 0.2);
		assertEquals(18, measured[6] + measured[7], 0.2);
		assertEquals(0, measured[5] + measured[7], 0.2);
		// A second click turns the flag off and brings back the default circular drawing.
		clickOnEdt("circles");
		assertFalse(Util.ChrismasHackOn);
		assertTrue(polygonPanel.getDiagram().usesCircles());
	}

	@Test
	public void sizesTheSolverCannotPlaceLeaveAMessage() throws Exception {
		// The solver finds no circles for these overlaps, so the panel drops its diagram.
		draw("100", "100", "0", "1", "50", "50", "0");
		clickOnEdt("circles");
		assertNull(polygonPanel.getDiagram());
		assertEquals("No three circles have these overlaps", texts().get(0).getText());
	}

	@Test
	public void theAppletHostedInAWindowDrawsItsDiagram() throws Exception {
		// Assertions inside invokeAndWait still fail the test, because an error thrown in the task
		// is rethrown wrapped.
		SwingUtilities.invokeAndWait(() -> {
			PolygonApplet applet = new PolygonApplet();
			JFrame frame = new JFrame();
			frame.add(applet);
			// init then start, in the order a browser calls them.
			applet.init();
			applet.start();
			frame.pack();
			frame.setVisible(true);
			assertEquals("0 a b c ab ac", find(applet, PolygonPanel.class).get(0).getDiagram().getAbstractDescription());
			assertNotNull(find(applet, ExperimentPanel.class).get(0));
		});
	}
}
