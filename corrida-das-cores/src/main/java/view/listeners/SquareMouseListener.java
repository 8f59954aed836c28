/*
 * Forwards each click on a board square to the controller from GuiController.getInstance, passing
 * that square's row and column.
 */
package view.listeners;

import controller.GuiController;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import view.JSquare;

public class SquareMouseListener extends MouseAdapter {

	private JSquare square;
	
	public SquareMouseListener(JSquare square) {
		this.square = square;
	}
	
	@Override
	public void mouseClicked(MouseEvent e) {
		GuiController.getInstance().processMove(square.getRow(), square.getColumn());
	}

}
