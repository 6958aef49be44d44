/*
 * Holds a single process-wide game state, set to one of three constants.
 */
package com.raldanex.bigship;

/**
 * 关卡对象，以及游戏状态
 */
public class Level {
	public static final int STOP = 1;
	public static final int PAUSED = 2;
	public static final int RUNNING = 3;
	public static int state;
	

	public static void setState(int stt) {
		state = stt;
	}
}
