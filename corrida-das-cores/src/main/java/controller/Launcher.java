/*
 * Entry point: builds the system controller, which shows the windows.
 */
package controller;

public class Launcher {

	public static void main(String[] args) {
		SystemController system = SystemController.getInstance();
		system.start();
	}
	
}
