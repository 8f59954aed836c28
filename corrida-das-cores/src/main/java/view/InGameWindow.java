/*
 * Shows the game frame: a 12 by 12 board of JSquare cells, four player panels with name, score and
 * a fixed color swatch, a status line underneath, and a menu for restart, disconnect and an about
 * box. The constructor builds every component and ends by filling the board, so the refresh
 * methods only work after construction. After that, other code pushes state in: refreshBoard takes
 * a grid of hex color strings, refreshPoints and setPlayersNames take values in player order 1 to
 * 4, and the message methods write the status line or open modal dialogs. Each square gets its own
 * SquareMouseListener bound to that square, while the menu listeners are built without arguments.
 */
package view;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Rectangle;
import java.util.List;

import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.border.BevelBorder;
import javax.swing.border.LineBorder;

import view.listeners.DisconnectListener;
import view.listeners.RestartListener;
import view.listeners.SquareMouseListener;

public class InGameWindow extends JFrame{

	private static final long serialVersionUID = 1L;
	
	
	private JPanel panel;
	/**
	 * Indexed [row][column]; because GridLayout fills row by row in add order, squares[i][j] is
	 * the cell in row i and column j on screen.
	 */
	private JSquare[][] squares;
	
	/**
	 * Status line below the board, overwritten by showInformationMessage and showWinnerMessage.
	 */
	private JLabel labelMessage;
	
	private JLabel labelPlayer1;
	private JLabel labelPlayer2;
	private JLabel labelPlayer3;
	private JLabel labelPlayer4;
	private JLabel labelPoints1;
	private JLabel labelPoints2;
	private JLabel labelPoints3;
	private JLabel labelPoints4;
	private JMenuItem menuItemRestart;
	private JMenuItem menuItemDisconnect;

	public InGameWindow(){
		this.getContentPane().setBackground(new Color(153, 51, 102));
		this.squares = new JSquare[12][12];
		this.setBounds(new Rectangle(0, 24, 1000, 650));
		this.setTitle("Corrida das Cores");
		this.setResizable(false);
		setBounds(100, 100, 860, 610);
		// Closing this frame ends the whole JVM, unlike the configuration dialog, which is only
		// disposed.
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

		panel = new JPanel();
		panel.setBackground(new Color(153, 51, 102));
		panel.setBorder(null);
		
		
		labelMessage = new JLabel("Partida iniciada com sucesso.");
		labelMessage.setForeground(new Color(255, 255, 255));
		labelMessage.setFont(new Font("Tahoma", Font.BOLD, 20));

		JPanel panelPlayer4 = new JPanel();
		panelPlayer4.setBackground(new Color(153, 51, 102));
		panelPlayer4.setBorder(new LineBorder(new Color(255, 255, 255), 1, true));

		labelPlayer4 = new JLabel("Jogador 4");
		labelPlayer4.setForeground(new Color(255, 255, 255));
		labelPlayer4.setFont(new Font("Tahoma", Font.PLAIN, 20));

		labelPoints4 = new JLabel("Pontos: 0");
		labelPoints4.setForeground(new Color(255, 255, 255));
		labelPoints4.setFont(new Font("Tahoma", Font.PLAIN, 20));

		JPanel panelColor4 = new JPanel();
		panelColor4.setBorder(new BevelBorder(BevelBorder.RAISED, null, null, null, null));
		panelColor4.setBackground(new Color(204, 0, 0));
		GroupLayout layoutPlayer4 = new GroupLayout(panelPlayer4);
		// Horizontally, the swatch grows from a preferred width of 213 to any width, while the two
		// labels keep their preferred widths. Vertically, name and score sit near the top and a
		// flexible gap of at least 27 pixels pushes the 31-pixel swatch down to the bottom.
		layoutPlayer4.setHorizontalGroup(layoutPlayer4.createParallelGroup(Alignment.LEADING).addGroup(
				layoutPlayer4.createSequentialGroup().addContainerGap()
						.addGroup(layoutPlayer4.createParallelGroup(Alignment.LEADING).addComponent(panelColor4, GroupLayout.DEFAULT_SIZE, 213, Short.MAX_VALUE).addComponent(labelPlayer4)
								.addComponent(labelPoints4))
						.addContainerGap()));
		layoutPlayer4.setVerticalGroup(layoutPlayer4.createParallelGroup(Alignment.LEADING).addGroup(layoutPlayer4.createSequentialGroup().addGap(5).addComponent(labelPlayer4)
				.addPreferredGap(ComponentPlacement.RELATED).addComponent(labelPoints4).addPreferredGap(ComponentPlacement.RELATED, 27, Short.MAX_VALUE).addComponent(panelColor4, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
				.addContainerGap()));
		panelPlayer4.setLayout(layoutPlayer4);

		JPanel panelPlayer3 = new JPanel();
		panelPlayer3.setBorder(new LineBorder(new Color(255, 255, 255), 1, true));
		panelPlayer3.setBackground(new Color(153, 51, 102));

		labelPlayer3 = new JLabel("Jogador 3");
		labelPlayer3.setForeground(Color.WHITE);
		labelPlayer3.setFont(new Font("Tahoma", Font.PLAIN, 20));

		labelPoints3 = new JLabel("Pontos: 0");
		labelPoints3.setForeground(Color.WHITE);
		labelPoints3.setFont(new Font("Tahoma", Font.PLAIN, 20));

		JPanel panelColor3 = new JPanel();
		panelColor3.setBorder(new BevelBorder(BevelBorder.RAISED, null, null, null, null));
		panelColor3.setBackground(new Color(0, 102, 204));
		GroupLayout layoutPlayer3 = new GroupLayout(panelPlayer3);
		// The extra gap (minimum 0, preferred 235 wide and, below, 121 tall) gives this panel the
		// same preferred size that the content-pane layout fixes for every player panel.
		layoutPlayer3.setHorizontalGroup(layoutPlayer3.createParallelGroup(Alignment.LEADING).addGap(0, 235, Short.MAX_VALUE).addGroup(
				layoutPlayer3.createSequentialGroup().addContainerGap()
						.addGroup(layoutPlayer3.createParallelGroup(Alignment.LEADING).addComponent(panelColor3, GroupLayout.DEFAULT_SIZE, 213, Short.MAX_VALUE).addComponent(labelPlayer3)
								.addComponent(labelPoints3))
						.addContainerGap()));
		layoutPlayer3.setVerticalGroup(layoutPlayer3.createParallelGroup(Alignment.LEADING)
				.addGap(0, 121, Short.MAX_VALUE)
				.addGroup(layoutPlayer3.createSequentialGroup().addGap(5).addComponent(labelPlayer3).addPreferredGap(ComponentPlacement.RELATED).addComponent(labelPoints3)
						.addPreferredGap(ComponentPlacement.RELATED, 27, Short.MAX_VALUE).addComponent(panelColor3, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE).addContainerGap()));
		panelPlayer3.setLayout(layoutPlayer3);

		JPanel panelPlayer2 = new JPanel();
		panelPlayer2.setBorder(new LineBorder(new Color(255, 255, 255), 1, true));
		panelPlayer2.setBackground(new Color(153, 51, 102));

		labelPlayer2 = new JLabel("Jogador 2");
		labelPlayer2.setForeground(Color.WHITE);
		labelPlayer2.setFont(new Font("Tahoma", Font.PLAIN, 20));

		labelPoints2 = new JLabel("Pontos: 0");
		labelPoints2.setForeground(Color.WHITE);
		labelPoints2.setFont(new Font("Tahoma", Font.PLAIN, 20));

		JPanel panelColor2 = new JPanel();
		panelColor2.setBorder(new BevelBorder(BevelBorder.RAISED, null, null, null, null));
		panelColor2.setBackground(new Color(255, 255, 51));
		GroupLayout layoutPlayer2 = new GroupLayout(panelPlayer2);
		layoutPlayer2.setHorizontalGroup(layoutPlayer2.createParallelGroup(Alignment.LEADING).addGap(0, 235, Short.MAX_VALUE).addGroup(
				layoutPlayer2.createSequentialGroup().addContainerGap()
						.addGroup(layoutPlayer2.createParallelGroup(Alignment.LEADING).addComponent(panelColor2, GroupLayout.DEFAULT_SIZE, 213, Short.MAX_VALUE).addComponent(labelPlayer2)
								.addComponent(labelPoints2))
						.addContainerGap()));
		layoutPlayer2.setVerticalGroup(layoutPlayer2.createParallelGroup(Alignment.LEADING)
				.addGap(0, 121, Short.MAX_VALUE)
				.addGroup(layoutPlayer2.createSequentialGroup().addGap(5).addComponent(labelPlayer2).addPreferredGap(ComponentPlacement.RELATED).addComponent(labelPoints2)
						.addPreferredGap(ComponentPlacement.RELATED, 27, Short.MAX_VALUE).addComponent(panelColor2, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE).addContainerGap()));
		panelPlayer2.setLayout(layoutPlayer2);

		JPanel panelPlayer1 = new JPanel();
		panelPlayer1.setBorder(new LineBorder(new Color(255, 255, 255), 1, true));
		panelPlayer1.setBackground(new Color(153, 51, 102));

		labelPlayer1 = new JLabel("Jogador 1");
		labelPlayer1.setForeground(Color.WHITE);
		labelPlayer1.setFont(new Font("Tahoma", Font.PLAIN, 20));

		labelPoints1 = new JLabel("Pontos: 0");
		labelPoints1.setForeground(Color.WHITE);
		labelPoints1.setFont(new Font("Tahoma", Font.PLAIN, 20));

		JPanel panelColor1 = new JPanel();
		panelColor1.setBorder(new BevelBorder(BevelBorder.RAISED, null, null, null, null));
		panelColor1.setBackground(new Color(51, 204, 51));
		GroupLayout layoutPlayer1 = new GroupLayout(panelPlayer1);
		layoutPlayer1.setHorizontalGroup(layoutPlayer1.createParallelGroup(Alignment.LEADING).addGap(0, 235, Short.MAX_VALUE).addGroup(
				layoutPlayer1.createSequentialGroup().addContainerGap()
						.addGroup(layoutPlayer1.createParallelGroup(Alignment.LEADING).addComponent(panelColor1, GroupLayout.DEFAULT_SIZE, 213, Short.MAX_VALUE).addComponent(labelPlayer1)
								.addComponent(labelPoints1))
						.addContainerGap()));
		layoutPlayer1.setVerticalGroup(layoutPlayer1.createParallelGroup(Alignment.LEADING)
				.addGap(0, 121, Short.MAX_VALUE)
				.addGroup(layoutPlayer1.createSequentialGroup().addGap(5).addComponent(labelPlayer1).addPreferredGap(ComponentPlacement.RELATED).addComponent(labelPoints1)
						.addPreferredGap(ComponentPlacement.RELATED, 27, Short.MAX_VALUE).addComponent(panelColor1, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE).addContainerGap()));
		panelPlayer1.setLayout(layoutPlayer1);
		GroupLayout groupLayout = new GroupLayout(getContentPane());
		// Horizontal plan: the four player panels are stacked in one column fixed at 235 pixels,
		// followed by the board fixed at 591 pixels. The status label sits in the same parallel
		// group as that row, so it starts at the left edge, and at least 12 pixels stay free on
		// the right.
		groupLayout.setHorizontalGroup(groupLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(groupLayout.createSequentialGroup().addContainerGap().addGroup(groupLayout.createParallelGroup(Alignment.LEADING).addGroup(groupLayout.createSequentialGroup()
						.addGroup(groupLayout.createParallelGroup(Alignment.LEADING).addComponent(panelPlayer4, GroupLayout.PREFERRED_SIZE, 235, GroupLayout.PREFERRED_SIZE)
								.addComponent(panelPlayer3, GroupLayout.PREFERRED_SIZE, 235, GroupLayout.PREFERRED_SIZE).addComponent(panelPlayer2, GroupLayout.PREFERRED_SIZE, 235, GroupLayout.PREFERRED_SIZE)
								.addComponent(panelPlayer1, GroupLayout.PREFERRED_SIZE, 235, GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(ComponentPlacement.RELATED).addComponent(panel, GroupLayout.PREFERRED_SIZE, 591, GroupLayout.PREFERRED_SIZE)).addComponent(labelMessage))
						.addContainerGap(12, Short.MAX_VALUE)));
		// Vertical plan: each player panel is fixed at 121 pixels and the only stretching gap lies
		// between panels 2 and 3. The board prefers 487 pixels but may grow, and both columns are
		// aligned at the bottom, then come the status label and a 20-pixel bottom margin.
		groupLayout.setVerticalGroup(groupLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(groupLayout.createSequentialGroup().addContainerGap()
						.addGroup(groupLayout.createParallelGroup(Alignment.LEADING)
								.addGroup(Alignment.TRAILING, groupLayout.createSequentialGroup().addGap(5)
										.addComponent(panelPlayer1, GroupLayout.PREFERRED_SIZE, 121, GroupLayout.PREFERRED_SIZE).addPreferredGap(ComponentPlacement.RELATED)
										.addComponent(panelPlayer2, GroupLayout.PREFERRED_SIZE, 121, GroupLayout.PREFERRED_SIZE).addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
										.addComponent(panelPlayer3, GroupLayout.PREFERRED_SIZE, 121, GroupLayout.PREFERRED_SIZE).addPreferredGap(ComponentPlacement.RELATED)
										.addComponent(panelPlayer4, GroupLayout.PREFERRED_SIZE, 121, GroupLayout.PREFERRED_SIZE))
								.addComponent(panel, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 487, Short.MAX_VALUE))
						.addPreferredGap(ComponentPlacement.UNRELATED).addComponent(labelMessage).addGap(20)));
		// No gaps between cells; at the preferred 591 by 487 size, each of the 12 columns gets
		// about 49 pixels and each row about 40, so the cells are not square.
		panel.setLayout(new GridLayout(12, 12, 0, 0));
		// The GroupLayout was built for the content pane, and GroupLayout only accepts the
		// container it was created for, so it must be installed here and not on another panel.
		getContentPane().setLayout(groupLayout);

		JMenuBar menuBar = new JMenuBar();
		setJMenuBar(menuBar);

		JMenu menuOptions = new JMenu("Opções");
		menuBar.add(menuOptions);

		menuItemRestart = new JMenuItem("Reiniciar partida..");
		menuOptions.add(menuItemRestart);
		this.menuItemRestart.addActionListener(new RestartListener());
		
		menuItemDisconnect = new JMenuItem("Desconectar");
		menuOptions.add(menuItemDisconnect);
		this.menuItemDisconnect.addActionListener(new DisconnectListener());
		
		JMenu menuHelp = new JMenu("Ajuda");
		menuBar.add(menuHelp);

		JMenuItem menuItemAbout = new JMenuItem("Sobre..");
		menuHelp.add(menuItemAbout);
		// The about entry reuses showMessage, so it opens the same modal information dialog.
		menuItemAbout.addActionListener(e -> showMessage("Corrida das Cores - jogo de tabuleiro para quatro jogadores."));

		// Called last; until it runs, every entry of squares is null and refreshBoard would fail.
		this.createGridPanel();
	}

	/**
	 * Creates all 144 squares row by row, the same order GridLayout uses for placement. Each
	 * square's listener holds that square, so a click can read its row and column.
	 */
	private void createGridPanel(){

		for (int i = 0; i < 12; i++) {
			for (int j = 0; j < 12; j++) {
				JSquare temporaryPanel = new JSquare(i, j);
				temporaryPanel.addMouseListener(new SquareMouseListener(temporaryPanel));
				this.panel.add(temporaryPanel);
				this.squares[i][j] = temporaryPanel;
			}
		}
		
	}
	
	
	/**
	 * Both loops use squares.length (12) as their bound, so boardOverview must be at least 12 by
	 * 12 or an ArrayIndexOutOfBoundsException is thrown. Each entry goes straight to
	 * JSquare.setColor: null paints light gray, and a hex string such as "FF0000" paints red.
	 */
	public void refreshBoard(String[][] boardOverview){
		
		for(int i = 0; i < this.squares.length; i++){
			for(int j = 0; j < this.squares.length; j++){
				String color = boardOverview[i][j];
				this.squares[i][j].setColor(color);
			}
		}
	}

	/**
	 * Index 0 goes to player 1, up to index 3 for player 4. A list with fewer than four names
	 * throws IndexOutOfBoundsException partway, after some labels have already changed; names
	 * beyond the fourth are ignored.
	 */
	public void setPlayersNames(List<String> playerNames) {
		this.labelPlayer1.setText(playerNames.get(0));
		this.labelPlayer2.setText(playerNames.get(1));
		this.labelPlayer3.setText(playerNames.get(2));
		this.labelPlayer4.setText(playerNames.get(3));
	}
	
	/**
	 * showMessageDialog is modal, so the caller waits here until the user closes the dialog.
	 */
	public void showMessage(String message){
        JOptionPane.showMessageDialog(this, message, "Mensagem", JOptionPane.INFORMATION_MESSAGE);
    }
	
	/**
	 * Changes only the status label; no dialog is opened.
	 */
	public void showInformationMessage(String message){
		this.labelMessage.setText(message);
	}
	
	
	/**
	 * Uses the same player order as setPlayersNames; a value "12" at index 0 makes player 1's
	 * label read "Pontos: 12". An array shorter than four throws after the earlier labels are set.
	 */
	public void refreshPoints(String[] pointsOverview){

		this.labelPoints1.setText("Pontos: " + pointsOverview[0]);
		this.labelPoints2.setText("Pontos: " + pointsOverview[1]);
		this.labelPoints3.setText("Pontos: " + pointsOverview[2]);
		this.labelPoints4.setText("Pontos: " + pointsOverview[3]);
		

	}

	/**
	 * The status line changes first, then the modal dialog blocks until closed; name and points
	 * are inserted as given, with no formatting.
	 */
	public void showWinnerMessage(String name, String points) {
		this.labelMessage.setText("O jogo acabou.");
		JOptionPane.showMessageDialog(this, "Parabéns, " + name + ". Você ganhou a partida com " + points + " pontos.", "Mensagem", JOptionPane.INFORMATION_MESSAGE);
	}
	
}
