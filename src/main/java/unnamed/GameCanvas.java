/*
 * Draws one of two GameTexts pages on a white screen, one array element per line, starting from a
 * scrollable top row. The page and top fields are the state shared by the methods: keyPressed
 * changes them and paint reads them. The only command, exit, hands off to GameMIDlet.requestExit.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import com.jalrevex.game.aladding.n7370.GameMIDlet;

public class GameCanvas extends Canvas implements GameTexts, CommandListener {
	public String[] page = gameDescription; // 当前页面
	public int top; // 页面顶行

	public GameCanvas() {
		this.addCommand(new Command("退出", Command.EXIT, 1));
		this.setCommandListener(this);
	}

	protected void paint(Graphics g) {
		g.setColor(0xFFFFFF);
		g.fillRect(0, 0, this.getWidth(), this.getHeight()); // 清屏
		g.setColor(0x000000);
		int lineHeight = Font.getDefaultFont().getHeight();
		// Drawing runs to the end of the array and does not stop at the screen bottom.
		for (int i = this.top; i < this.page.length; i++) // 每个元素一行
			g.drawString(this.page[i], 0, (i - this.top) * lineHeight, Graphics.TOP | Graphics.LEFT);
	}

	protected void keyPressed(int keyCode) {
		// 数字键 2、8、4、6 同方向键
		switch (keyCode == KEY_NUM2 ? UP : keyCode == KEY_NUM8 ? DOWN : keyCode == KEY_NUM4 ? LEFT
				: keyCode == KEY_NUM6 ? RIGHT : this.getGameAction(keyCode)) {
		case UP: // 上滚一行
			if (this.top > 0)
				this.top--;
			break;
		case DOWN: // 下滚一行
			// The top row stops at the last index, so at least one line stays visible; for a
			// 10-line page, top reaches 9.
			if (this.top < this.page.length - 1)
				this.top++;
			break;
		case LEFT:
		case RIGHT: // 切换游戏描述与版权信息
			// The test is by reference, so any array other than gameDescription switches to
			// gameDescription.
			this.page = this.page == gameDescription ? copyrightInfo : gameDescription;
			this.top = 0;
			break;
		}
	}

	public void commandAction(Command c, Displayable d) {
		GameMIDlet.requestExit(); // 退出
	}
}
