/*
 * Runs a MIDlet that shows one game canvas and repaints it from a background thread every
 * frameDelay milliseconds. requestExit raises a flag, waits until that thread stops, then tells
 * the platform to close.
 */
package com.jalrevex.game.aladding.n7370;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import unnamed.GameCanvas;

public class GameMIDlet extends MIDlet implements Runnable {
	public static short frameDelay = 100;
	public static GameMIDlet instance;
	public GameCanvas canvas = new GameCanvas();
	/**
	 * Volatile so the repaint thread sees the flag set by requestExit.
	 */
	private static volatile boolean exitRequested;
	private static volatile boolean runFinished;
	public Thread thread;

	public GameMIDlet() {
		instance = this;
		exitRequested = false;
		runFinished = false;
		this.thread = new Thread(this); // 创建运行线程
		this.thread.start(); // 启动运行线程
	}

	public void startApp() {
		Display.getDisplay(this).setCurrent(this.canvas); // 显示游戏画面
	}

	public void pauseApp() {
	}

	public void destroyApp(boolean unconditional) {
	}

	public static void requestExit() {
		exitRequested = true; // 通知运行线程停止
		// Must not be called from the repaint thread, since runFinished would then never become
		// true.
		while (!runFinished) { // 等待线程响应
			try {
				Thread.sleep(100); // 如果没有响应 则继续等待
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		instance.notifyDestroyed(); // 通知系统 程序已经停止运行
	}

	public void run() {
		while (true) {
			try {
				Thread.sleep(frameDelay); // 延时
				this.canvas.repaint();
				// Checked after the sleep and repaint, so stopping can take up to one more frame.
				if (exitRequested)
					break;
			} catch (Exception ex) {
			}
		}
		runFinished = true;
	}
}
