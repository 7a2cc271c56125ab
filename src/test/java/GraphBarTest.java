import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/*
 * Each job through GraphBar as its host joins it: an AppletStub answering from a parameter map,
 * setSize, init, then paint into an image whose pixels are read (chart 300x200 unless set, so
 * screen row = 200 - chart y).
 */
public class GraphBarTest {
	static final int BG = 0x22bbff, BLACK = 0, RED = 0xff0000, BLUE = 0x0000ff, GREEN = 0x00ff00;
	final List<String> m_status = new ArrayList<>();

	GraphBar make(String... kv) {
		Map<String, String> map = new HashMap<>();
		for (int i = 0; i < kv.length; i += 2) map.put(kv[i], kv[i + 1]);
		ClassLoader cl = getClass().getClassLoader();
		AppletContext ctx = (AppletContext) Proxy.newProxyInstance(cl, new Class<?>[] {AppletContext.class},
				(p, m, a) -> {
					if (m.getName().equals("showStatus")) m_status.add((String) a[0]);
					return null;
				});
		AppletStub stub = (AppletStub) Proxy.newProxyInstance(cl, new Class<?>[] {AppletStub.class},
				(p, m, a) -> m.getName().equals("getParameter") ? map.get(a[0])
						: m.getName().equals("getAppletContext") ? ctx : null);
		GraphBar bar = new GraphBar();
		bar.setStub(stub);
		bar.setSize(360, 240);
		bar.init();
		return bar;
	}

	BufferedImage paint(String... kv) {
		GraphBar bar = make(kv);
		BufferedImage img = new BufferedImage(360, 240, BufferedImage.TYPE_INT_RGB);
		Graphics g = img.getGraphics();
		g.setColor(bar.getBackground()); // the host clears with the applet background first
		g.fillRect(0, 0, 360, 240);
		bar.paint(g);
		return img;
	}

	static int rgb(BufferedImage img, int x, int y) {
		return img.getRGB(x, y) & 0xffffff;
	}

	static int count(BufferedImage img, int x0, int y0, int x1, int y1, int color) {
		int n = 0;
		for (int x = x0; x < x1; x++) for (int y = y0; y < y1; y++) if (rgb(img, x, y) == color) n++;
		return n;
	}

	@Test
	public void verticalBarRisesToItsValueAtItsSection() {
		BufferedImage img = paint("SectScale", "A,B,C", "ValScale", "0,50,100", "ScaleLine", "1",
				"Count", "1", "Val0", "40,0,0", "BarColor0", "ff0000");
		// section A at x 75, bar 10 wide, value 40 of 100 over 200 px: rows 120..200
		assertEquals(RED, rgb(img, 75, 125));
		assertEquals(RED, rgb(img, 75, 195));
		assertEquals(BG, rgb(img, 75, 115));
		assertEquals(BG, rgb(img, 65, 195));
		// the 50 grid line half way up
		assertEquals(BLACK, rgb(img, 20, 100));
		assertEquals(BG, rgb(img, 20, 99));
		assertEquals(BG, rgb(img, 20, 101));
	}

	@Test
	public void horizontalBarRunsAlongTheWidth() {
		// sections down the height: A at chart y 150 (row 50), value 50 of 100 over 300 px
		BufferedImage img = paint("ViewMode", "0", "SectScale", "A,B,C", "Count", "1", "Val0", "50",
				"BarColor0", "ff0000");
		assertEquals(RED, rgb(img, 5, 50));
		assertEquals(RED, rgb(img, 145, 50));
		assertEquals(BG, rgb(img, 155, 50));
		assertEquals(BG, rgb(img, 5, 40));
	}

	BufferedImage twoBars(String overlap) {
		return paint("SectScale", "A", "Count", "2", "RectOverlap", overlap, "Val0", "20", "BarColor0", "ff0000",
				"Val1", "30", "BarColor1", "0000ff");
	}

	@Test
	public void secondBarSideBySideOverlappedOrStacked() {
		// section A at x 150, bars 10 wide, values 20 and 30 are 40 and 60 px high
		BufferedImage img = twoBars("0");
		assertEquals(RED, rgb(img, 145, 190));
		assertEquals(BLUE, rgb(img, 155, 190));
		assertEquals(BLUE, rgb(img, 155, 145));

		img = twoBars("1");
		assertEquals(BLUE, rgb(img, 150, 190));
		assertEquals(BG, rgb(img, 142, 190));
		assertEquals(BLUE, rgb(img, 150, 145));

		img = twoBars("2");
		assertEquals(RED, rgb(img, 150, 180));
		assertEquals(BLUE, rgb(img, 150, 150));
		assertEquals(BLUE, rgb(img, 150, 105));
		assertEquals(BG, rgb(img, 142, 150));
	}

	@Test
	public void extraScaleLineSolidOrDotted() {
		BufferedImage img = paint("OptScale", "25", "OptScaleLine", "1", "FixLineColor", "00ff00");
		assertEquals(GREEN, rgb(img, 1, 150));
		assertEquals(GREEN, rgb(img, 4, 150));
		assertEquals(BG, rgb(img, 4, 149));

		img = paint("OptScale", "25", "OptScaleLine", "2", "DotLineColor", "0000ff");
		assertEquals(BLUE, rgb(img, 1, 150));
		assertEquals(BG, rgb(img, 4, 150));
	}

	@Test
	public void namedSubLineInItsColourAtItsValue() {
		BufferedImage img = paint("SubLine", "75", "SubLineNm", "Goal", "SubLineColor", "ff0000");
		assertEquals(RED, rgb(img, 10, 50));
		assertEquals(BG, rgb(img, 10, 60));
		// the name right of the chart
		assertTrue(count(img, 302, 30, 360, 65, RED) > 0);
	}

	@Test
	public void coloursFrameMarginsAndSizeFromParametersOrDefaults() {
		BufferedImage img = paint();
		assertEquals(BG, rgb(img, 30, 150));
		assertEquals(BLACK, rgb(img, 0, 150));
		assertEquals(BLACK, rgb(img, 300, 150));
		assertEquals(BLACK, rgb(img, 30, 200));
		assertEquals(0xffffff, rgb(img, 302, 150));

		img = paint("ViewWidth", "200", "ViewHeight", "100", "MarginW", "20", "MarginH", "10", "ColorBg", "00ff00",
				"ColorGr", "0000ff", "FrameColor", "ff0000");
		assertEquals(GREEN, rgb(img, 10, 5));
		assertEquals(BLUE, rgb(img, 30, 100));
		assertEquals(RED, rgb(img, 20, 100));
		assertEquals(RED, rgb(img, 220, 100));
		assertEquals(RED, rgb(img, 30, 10));
		assertEquals(RED, rgb(img, 30, 110));
		assertEquals(GREEN, rgb(img, 222, 100));
		assertEquals(GREEN, rgb(img, 30, 112));

		// a colour that is not six characters gives a black bar; no frame with FrameFlg 0
		img = paint("FrameFlg", "0", "SectScale", "A", "Count", "1", "Val0", "20", "BarColor0", "red");
		assertEquals(BLACK, rgb(img, 150, 180));
		assertEquals(BG, rgb(img, 0, 150));

		// a filled circle of radius 10 at chart (100, 100) is centred on screen (100, 100)
		img = new BufferedImage(360, 240, BufferedImage.TYPE_INT_RGB);
		make().FillOval(img.getGraphics(), 100, 100, 10, "ff0000");
		assertEquals(RED, rgb(img, 100, 100));
		assertEquals(BLACK, rgb(img, 100, 115));
	}

	@Test
	public void trialWatermarkIsDrawn() {
		BufferedImage img = paint();
		assertTrue(count(img, 75, 40, 300, 105, 0xf7fb58) > 20);
		assertTrue(count(img, 75, 40, 300, 105, BLACK) > 20);
	}

	@Test
	public void debugPrintsAndWithMayscriptShowsStatus() {
		PrintStream out = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buf, true));
		try {
			make().Debug("first");
			assertTrue(m_status.isEmpty());
			make("MAYSCRIPT", "true").Debug("second");
		} finally {
			System.setOut(out);
		}
		assertEquals("first" + System.lineSeparator() + "second" + System.lineSeparator(), buf.toString());
		assertEquals(List.of("second"), m_status);
	}

	@Test
	public void textsThatAreNotColoursNumbersOrListsFallBack() {
		// a six-character text that is not hex is black; a width that is no number falls back to
		// 300; numbers may have spaces; absent ValScale and Val1 draw no grid line and no bar
		BufferedImage img = paint("FrameFlg", "0", "ScaleLine", "1", "ViewWidth", "wide", "SectScale", "A",
				"Count", " 2 ", "Val0", " 25 ", "BarColor0", "zzzzzz");
		assertEquals(BLACK, rgb(img, 145, 160));
		assertEquals(BG, rgb(img, 145, 145));
		assertEquals(BG, rgb(img, 299, 150));
		assertEquals(0xffffff, rgb(img, 301, 150));
		assertEquals(0xffffff, rgb(img, 155, 200));
		assertEquals(0xffffff, rgb(img, 30, 200));
	}
}
