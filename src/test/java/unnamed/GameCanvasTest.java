/*
 * Starts the MIDlet once in MicroEmulator's headless runner and then drives the single GameCanvas
 * it creates. The fields are static, so each job inherits the top and page left by the one before
 * it. Name ordering keeps job5's exit after every other check.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.ui.CommandUI;

import com.jalrevex.game.aladding.n7370.GameMIDlet;

// 在模拟器无界面运行器中启动 MIDlet，按顺序测试各项功能，退出最后
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class GameCanvasTest {
	static DisplayAccess display;
	static GameCanvas canvas;

	@BeforeClass
	public static void start() throws Exception {
		System.setProperty("java.awt.headless", "true");
		Headless.main(new String[] { "--rms", "memory", "--appclassloader", "system", GameMIDlet.class.getName() });
		display = MIDletBridge.getMIDletAccess().getDisplayAccess();
		// Polls until startApp has set a current displayable; there is no timeout, so a start that
		// never shows anything hangs here.
		while (display.getCurrent() == null) // 等待 startApp
			Thread.sleep(10);
		canvas = GameMIDlet.instance.canvas;
	}

	static void press(int gameAction) {
		// Goes through getKeyCode so the key code is whatever the emulated device maps to the game
		// action.
		canvas.keyPressed(canvas.getKeyCode(gameAction));
	}

	@Test
	public void job1StartShowsCanvasAndRuns() {
		assertSame(canvas, display.getCurrent());
		assertTrue(GameMIDlet.instance.thread.isAlive());
	}

	@Test
	public void job2ScrollStopsAtFirstAndLastLine() {
		// The top row starts at 0, so UP must leave it at 0.
		press(Canvas.UP);
		assertEquals(0, canvas.top);
		canvas.keyPressed(Canvas.KEY_NUM8);
		assertEquals(1, canvas.top);
		// Starting from 1, this many DOWN presses would overshoot by one line without the clamp.
		for (int i = 0; i < GameTexts.gameDescription.length; i++)
			press(Canvas.DOWN);
		assertEquals(GameTexts.gameDescription.length - 1, canvas.top);
	}

	@Test
	public void job3LeftAndRightSwitchPages() {
		press(Canvas.RIGHT);
		assertSame(GameTexts.copyrightInfo, canvas.page);
		assertEquals(0, canvas.top);
		press(Canvas.DOWN);
		canvas.keyPressed(Canvas.KEY_NUM4);
		assertSame(GameTexts.gameDescription, canvas.page);
		assertEquals(0, canvas.top);
	}

	@Test
	public void job4PaintDrawsOneLinePerElement() {
		final List<String> drawn = new ArrayList<String>(); // 每行的纵坐标与文字
		canvas.top = 1;
		// The stub records only drawString, as the y coordinate followed by the text, so the first
		// line becomes "0" plus its text.
		canvas.paint(new Graphics() {
			public void setColor(int rgb) {
			}

			public void fillRect(int x, int y, int width, int height) {
			}

			public void drawString(String s, int x, int y, int anchor) {
				drawn.add(y + s);
			}
		});
		// With top at 1, the elements from index 1 to the end are drawn, giving length minus one
		// entries.
		assertEquals(GameTexts.gameDescription.length - 1, drawn.size());
		assertEquals(0 + GameTexts.gameDescription[1], drawn.get(0));
		assertEquals(Font.getDefaultFont().getHeight() + GameTexts.gameDescription[2], drawn.get(1));
	}

	@Test
	public void job5ExitEndsRunThread() throws Exception {
		// Index 0 works because the canvas adds only the one exit command.
		Command exit = ((CommandUI) display.getCurrentUI().getCommandsUI().get(0)).getCommand();
		assertEquals("退出", exit.getLabel());
		assertEquals(Command.EXIT, exit.getCommandType());
		display.commandAction(exit, canvas);
		// Waits up to one second for the run thread to finish after the exit request.
		GameMIDlet.instance.thread.join(1000);
		assertFalse(GameMIDlet.instance.thread.isAlive());
	}
}
