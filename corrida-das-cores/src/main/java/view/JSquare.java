/*
 * A board cell that stores its row and column for click handling and paints its background from a
 * hex RGB string, or light gray for null.
 */
package view;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

public class JSquare extends JPanel{

	private static final long serialVersionUID = 1L;
	
	private int row;
	private int column;
	
	public JSquare(int i, int j) {
		this.row = i;
		this.column = j;
		this.setBackground(Color.LIGHT_GRAY);
		this.setBorder(BorderFactory.createLineBorder(new Color(153, 51, 102), 1));
	}

	
	public int getColumn() {
		return column;
	}

	public int getRow() {
		return row;
	}

	public void setColor(String color){
		if(color == null)
			this.setBackground(Color.LIGHT_GRAY);
		else{
			// Base-16 parse: "00FF00" gives 65280, which Color(int) reads as pure green; text that
			// is not hex throws NumberFormatException.
			int intValue = Integer.parseInt(color, 16);
			Color aColor = new Color(intValue);
	        this.setBackground(aColor);
		}
	}
	
}
