/*
 * Keeps a 12 by 12 grid of squares with their colors, gifts and scoring flags, and applies
 * marking, clearing and scoring to it. mark colors an empty square and then runs checkScore.
 * checkScore scans outward from that square in four directions, adds points to the player and
 * flags the counted squares as scoring so they never count again. getOverview reduces the grid to
 * color codes for display, and isFull decides when the game ends.
 */
package model;

import br.ufsc.inf.leobr.cliente.Jogada;

import java.util.Random;

/*
 * Board
 * . 12 rows and 12 columns.
 * . Gifts are placed on randomly selected squares.
 */
public class Board implements Jogada {
	
	private static final long serialVersionUID = -8471926397866175881L;
	private Square[][] squares = new Square[12][12];
	
	public Board() {
		reset();
	}
	
	public void reset() {
		for (int i = 0; i < squares.length; i++) {
			// The inner bound reuses squares.length, which holds because the grid is square.
			for (int j = 0; j < squares.length; j++) {
				squares[i][j] = new Square();
			}
		}
	}
	
	/**
	 * Keeps drawing random squares until it finds one without a gift, so two gifts never share a
	 * square; it loops forever only if every square already holds a gift.
	 */
	public void addGift(Gift gift) {
		Random random = new Random();
		boolean giftGiven  = false;
		do {
			int randomRow = random.nextInt(12);
			int randomColumn = random.nextInt(12);
			if (!squares[randomRow][randomColumn].hasGift()) {
				squares[randomRow][randomColumn].setGift(gift);
				giftGiven = true;
			}
		} while(!giftGiven);
	}
	
	public boolean mark(Player player, int row, int column) {
		GameColor color = player.getColor();
		Square square = squares[row][column];
		boolean isEmpty = square.isEmpty();
		if (isEmpty) {
			square.setColor(color);
			checkScore(player, row, column);
			return true;
		}
		return false;
	}
	
	public boolean isSquareEmpty(int row, int column) {
		Square square = squares[row][column];
		return square.isEmpty();
	}
	
	public GameColor getColor(int row, int column) {
		return squares[row][column].getColor();
	}
	
	// +-
	// 3 squares - 10 points
	// 4 squares - 25 points
	// 5 or more squares - 40 points
	// x
	// marked square in the middle of three in a line or column - +10 points
	private void checkScore(Player player, int row, int column) {
		GameColor color = player.getColor();

		int rowUp = (row == 0) ? -1 : row - 1;
		int rowDown = (row > 19) ? -1 : row + 1;
		int columnLeft = (column == 0) ? -1 : column - 1;
		int columnRight = (column > 19) ? -1 : column + 1;

		// Each count starts at 1 for the square just marked, so a count of 3 means two matching
		// squares next to it in that direction.
		int countUp = 1;
		int countDown = 1;
		int countLeft = 1;
		int countRight = 1;

		// nearby squares
		if (rowUp >= 0) {
			for (int i = rowUp; i >= 0; i--) {
				Square square = squares[i][column];
				GameColor gameColor = square.getColor();
				boolean isScoring = square.isScoring();
				// A run stops at the first square of another color, an empty one, or one already
				// flagged as scoring.
				if (gameColor == color && !isScoring) {
					countUp++;
				} else {
					break;
				}
			}
		}
		if (rowDown < 12) {
			for (int i = rowDown; i < 12; i++) {
				Square square = squares[i][column];
				GameColor gameColor = square.getColor();
				boolean isScoring = square.isScoring();
				if (gameColor == color && !isScoring) {
					countDown++;
				} else {
					break;
				}
			}
		}

		if (columnLeft >= 0) {
			for (int j = columnLeft; j >= 0; j--) {
				Square square = squares[row][j];
				GameColor gameColor = square.getColor();
				boolean isScoring = square.isScoring();
				if (gameColor == color && !isScoring) {
					countLeft++;
				} else {
					break;
				}
			}
		}
		if (columnRight < 12) {
			for (int j = columnRight; j < 12; j++) {
				Square square = squares[row][j];
				GameColor gameColor = square.getColor();
				boolean isScoring = square.isScoring();
				if (gameColor == color && !isScoring) {
					countRight++;
				} else {
					break;
				}
			}
		}

		// A run of 5 or more earns 40 and the count is capped at 5, so only the marked square and
		// the next four get flagged. Example: marking row 6 with rows 5, 4 and 3 of the same color
		// gives countUp 4, adds 25 and flags rows 6 down to 3.
		if (countUp >= 5) {
			player.addPoints(40);
			countUp = 5;
		} else if (countUp == 4) {
			player.addPoints(25);
		} else if (countUp == 3) {
			player.addPoints(10);
		}
		if(countUp >= 3) {
			for (int i = row; i > (row - countUp); i--) {
				squares[i][column].setScoring(true);
			}
		}

		if (countDown >= 5) {
			player.addPoints(40);
			countDown = 5;
		} else if (countDown >= 4) {
			player.addPoints(25);
		} else if (countDown >= 3) {
			player.addPoints(10);
		}
		if(countDown >= 3) {
			for (int i = row; i < (row + countDown); i++) {
				squares[i][column].setScoring(true);
			}
		}

		if (countLeft >= 5) {
			player.addPoints(40);
			countLeft = 5;
		} else if (countLeft >= 4) {
			player.addPoints(25);
		} else if (countLeft >= 3) {
			player.addPoints(10);
		}
		if(countLeft >= 3) {
			for (int j = column; j > (column - countLeft); j--) {
				squares[row][j].setScoring(true);
			}
		}

		if (countRight >= 5) {
			player.addPoints(40);
			countRight = 5;
		} else if (countRight >= 4) {
			player.addPoints(25);
		} else if (countRight >= 3) {
			player.addPoints(10);
		}
		if(countRight >= 3) {
			for (int j = column; j < (column + countRight); j++) {
				squares[row][j].setScoring(true);
				
			}
		}
		
		// Two counts of 2 mean one matching neighbor on each side, so the marked square sits in
		// the middle of three. Example: marking column 5 between same-color columns 4 and 6 adds
		// 10 and flags all three.
		if (countLeft == 2 && countRight == 2) {
			squares[row][column-1].setScoring(true);
			squares[row][column].setScoring(true);
			squares[row][column+1].setScoring(true);
			player.addPoints(10);
		}

		if (countUp == 2 && countDown == 2) {
			squares[row-1][column].setScoring(true);
			squares[row][column].setScoring(true);
			squares[row+1][column].setScoring(true);
			player.addPoints(10);
		}
	
	}
	
	/**
	 * Only the color is cleared; the gift and the scoring flag stay as they are.
	 */
	public void clean(int row, int column) {
		Square square = squares[row][column];
		square.setColor(null);
	}
	
	public String[][] getOverview() {
		String[][] overview = new String[12][12];
		for (int i = 0; i < squares.length; i++) {
			for (int j = 0; j < squares.length; j++) {
				GameColor color = squares[i][j].getColor();
				if(squares[i][j].isScoring()) {
					// A scoring square shows the scoring code in place of its color; an uncolored
					// one maps to null.
					overview[i][j] = GameColor.SCORING.getCode();
				} else {
					overview[i][j] = (color == null) ? null : color.getCode();
				}
			}
		}
		return overview;
	}
	
	public boolean hasGift(int row, int column) {
		return squares[row][column].hasGift();
	}
	
	public Gift getGift(int row, int column) {
		return (squares[row][column] == null) ? null : squares[row][column].getGift();
	}
	
	/**
	 * Clears, in each of the four directions, the unbroken run of squares of the given color next
	 * to the given square, leaving that square itself untouched.
	 */
	public void cleanAdjacentSquares(GameColor color, int row, int column) {
		int rowUp = (row == 0) ? -1 : row - 1;
		int rowDown = (row > 19) ? -1 : row + 1;
		int columnLeft = (column == 0) ? -1 : column - 1;
		int columnRight = (column > 19) ? -1 : column + 1;

		if (rowUp >= 0) {
			for (int i = rowUp; i >= 0; i--) {
				if(squares[i][column].getColor() == color) {
					squares[i][column].setColor(null);
				} else {
					break;
				}
			}
		}
		if (rowDown < 12) {
			for (int i = rowDown; i < 12; i++) {
				if(squares[i][column].getColor() == color) {
					squares[i][column].setColor(null);
				} else {
					break;
				}
			}
		}
		if (columnLeft >= 0) {
			for (int j = columnLeft; j >= 0; j--) {
				if(squares[row][j].getColor() == color) {
					squares[row][j].setColor(null);
				} else {
					break;
				}
			}
		}
		if (columnRight < 12) {
			for (int j = columnRight; j < 12; j++) {
				if(squares[row][j].getColor() == color) {
					squares[row][j].setColor(null);
				} else {
					break;
				}
			}
		}
	}
	
	public void removeGift(int row, int column) {
		squares[row][column].setGift(null);
	}

	public boolean isScoring(int row, int column) {
		return squares[row][column].isScoring();
	}

	/**
	 * A square counts as filled when it has a color or is flagged as scoring, so the game ends
	 * once no square is both uncolored and unflagged.
	 */
	public boolean isFull() {
		for (int i = 0; i < squares.length; i++) {
			for (int j = 0; j < squares.length; j++) {
				if(squares[i][j].getColor() == null && !squares[i][j].isScoring()) {
					return false;
				}
			}
		}
		return true;
	}
	
}
