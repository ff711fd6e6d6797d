import javax.swing.JFrame;

import ui.PolygonApplet;

/**
 * The README's example: a host for ui.PolygonApplet. It plays the part of a browser or applet
 * viewer, and no more: it creates the applet, puts it in a window, calls init() and start(), and
 * shows it.
 */
public class AppletHost {

	public static void main(String[] args) {
		PolygonApplet applet = new PolygonApplet();
		JFrame frame = new JFrame(applet.getAppletInfo());
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.add(applet);
		applet.init();
		applet.start();
		frame.pack();
		frame.setVisible(true);
	}
}
