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
	private JSquare[][] squares;
	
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
		setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

		panel = new JPanel();
		panel.setBackground(new Color(153, 51, 102));
		panel.setBorder(null);
		
		
		labelMessage = new JLabel("Partida iniciada com sucesso.");
		labelMessage.setForeground(new Color(255, 255, 255));
		labelMessage.setFont(new Font("Tahoma", Font.BOLD, 20));

		JPanel panel_16 = new JPanel();
		panel_16.setBackground(new Color(153, 51, 102));
		panel_16.setBorder(new LineBorder(new Color(255, 255, 255), 1, true));

		labelPlayer4 = new JLabel("Jogador 4");
		labelPlayer4.setForeground(new Color(255, 255, 255));
		labelPlayer4.setFont(new Font("Tahoma", Font.PLAIN, 20));

		labelPoints4 = new JLabel("Pontos: 0");
		labelPoints4.setForeground(new Color(255, 255, 255));
		labelPoints4.setFont(new Font("Tahoma", Font.PLAIN, 20));

		JPanel panel_20 = new JPanel();
		panel_20.setBorder(new BevelBorder(BevelBorder.RAISED, null, null, null, null));
		panel_20.setBackground(new Color(204, 0, 0));
		GroupLayout gl_panel_16 = new GroupLayout(panel_16);
		gl_panel_16.setHorizontalGroup(gl_panel_16.createParallelGroup(Alignment.LEADING).addGroup(
				gl_panel_16.createSequentialGroup().addContainerGap()
						.addGroup(gl_panel_16.createParallelGroup(Alignment.LEADING).addComponent(panel_20, GroupLayout.DEFAULT_SIZE, 213, Short.MAX_VALUE).addComponent(labelPlayer4)
								.addComponent(labelPoints4))
						.addContainerGap()));
		gl_panel_16.setVerticalGroup(gl_panel_16.createParallelGroup(Alignment.LEADING).addGroup(gl_panel_16.createSequentialGroup().addGap(5).addComponent(labelPlayer4)
				.addPreferredGap(ComponentPlacement.RELATED).addComponent(labelPoints4).addPreferredGap(ComponentPlacement.RELATED, 27, Short.MAX_VALUE).addComponent(panel_20, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE)
				.addContainerGap()));
		panel_16.setLayout(gl_panel_16);

		JPanel panel_1 = new JPanel();
		panel_1.setBorder(new LineBorder(new Color(255, 255, 255), 1, true));
		panel_1.setBackground(new Color(153, 51, 102));

		labelPlayer3 = new JLabel("Jogador 3");
		labelPlayer3.setForeground(Color.WHITE);
		labelPlayer3.setFont(new Font("Tahoma", Font.PLAIN, 20));

		labelPoints3 = new JLabel("Pontos: 0");
		labelPoints3.setForeground(Color.WHITE);
		labelPoints3.setFont(new Font("Tahoma", Font.PLAIN, 20));

		JPanel panel_2 = new JPanel();
		panel_2.setBorder(new BevelBorder(BevelBorder.RAISED, null, null, null, null));
		panel_2.setBackground(new Color(0, 102, 204));
		GroupLayout gl_panel_1 = new GroupLayout(panel_1);
		gl_panel_1.setHorizontalGroup(gl_panel_1.createParallelGroup(Alignment.LEADING).addGap(0, 235, Short.MAX_VALUE).addGroup(
				gl_panel_1.createSequentialGroup().addContainerGap()
						.addGroup(gl_panel_1.createParallelGroup(Alignment.LEADING).addComponent(panel_2, GroupLayout.DEFAULT_SIZE, 213, Short.MAX_VALUE).addComponent(labelPlayer3)
								.addComponent(labelPoints3))
						.addContainerGap()));
		gl_panel_1.setVerticalGroup(gl_panel_1.createParallelGroup(Alignment.LEADING)
				.addGap(0, 121, Short.MAX_VALUE)
				.addGroup(gl_panel_1.createSequentialGroup().addGap(5).addComponent(labelPlayer3).addPreferredGap(ComponentPlacement.RELATED).addComponent(labelPoints3)
						.addPreferredGap(ComponentPlacement.RELATED, 27, Short.MAX_VALUE).addComponent(panel_2, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE).addContainerGap()));
		panel_1.setLayout(gl_panel_1);

		JPanel panel_3 = new JPanel();
		panel_3.setBorder(new LineBorder(new Color(255, 255, 255), 1, true));
		panel_3.setBackground(new Color(153, 51, 102));

		labelPlayer2 = new JLabel("Jogador 2");
		labelPlayer2.setForeground(Color.WHITE);
		labelPlayer2.setFont(new Font("Tahoma", Font.PLAIN, 20));

		labelPoints2 = new JLabel("Pontos: 0");
		labelPoints2.setForeground(Color.WHITE);
		labelPoints2.setFont(new Font("Tahoma", Font.PLAIN, 20));

		JPanel panel_4 = new JPanel();
		panel_4.setBorder(new BevelBorder(BevelBorder.RAISED, null, null, null, null));
		panel_4.setBackground(new Color(255, 255, 51));
		GroupLayout gl_panel_3 = new GroupLayout(panel_3);
		gl_panel_3.setHorizontalGroup(gl_panel_3.createParallelGroup(Alignment.LEADING).addGap(0, 235, Short.MAX_VALUE).addGroup(
				gl_panel_3.createSequentialGroup().addContainerGap()
						.addGroup(gl_panel_3.createParallelGroup(Alignment.LEADING).addComponent(panel_4, GroupLayout.DEFAULT_SIZE, 213, Short.MAX_VALUE).addComponent(labelPlayer2)
								.addComponent(labelPoints2))
						.addContainerGap()));
		gl_panel_3.setVerticalGroup(gl_panel_3.createParallelGroup(Alignment.LEADING)
				.addGap(0, 121, Short.MAX_VALUE)
				.addGroup(gl_panel_3.createSequentialGroup().addGap(5).addComponent(labelPlayer2).addPreferredGap(ComponentPlacement.RELATED).addComponent(labelPoints2)
						.addPreferredGap(ComponentPlacement.RELATED, 27, Short.MAX_VALUE).addComponent(panel_4, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE).addContainerGap()));
		panel_3.setLayout(gl_panel_3);

		JPanel panel_5 = new JPanel();
		panel_5.setBorder(new LineBorder(new Color(255, 255, 255), 1, true));
		panel_5.setBackground(new Color(153, 51, 102));

		labelPlayer1 = new JLabel("Jogador 1");
		labelPlayer1.setForeground(Color.WHITE);
		labelPlayer1.setFont(new Font("Tahoma", Font.PLAIN, 20));

		labelPoints1 = new JLabel("Pontos: 0");
		labelPoints1.setForeground(Color.WHITE);
		labelPoints1.setFont(new Font("Tahoma", Font.PLAIN, 20));

		JPanel panel_6 = new JPanel();
		panel_6.setBorder(new BevelBorder(BevelBorder.RAISED, null, null, null, null));
		panel_6.setBackground(new Color(51, 204, 51));
		GroupLayout gl_panel_5 = new GroupLayout(panel_5);
		gl_panel_5.setHorizontalGroup(gl_panel_5.createParallelGroup(Alignment.LEADING).addGap(0, 235, Short.MAX_VALUE).addGroup(
				gl_panel_5.createSequentialGroup().addContainerGap()
						.addGroup(gl_panel_5.createParallelGroup(Alignment.LEADING).addComponent(panel_6, GroupLayout.DEFAULT_SIZE, 213, Short.MAX_VALUE).addComponent(labelPlayer1)
								.addComponent(labelPoints1))
						.addContainerGap()));
		gl_panel_5.setVerticalGroup(gl_panel_5.createParallelGroup(Alignment.LEADING)
				.addGap(0, 121, Short.MAX_VALUE)
				.addGroup(gl_panel_5.createSequentialGroup().addGap(5).addComponent(labelPlayer1).addPreferredGap(ComponentPlacement.RELATED).addComponent(labelPoints1)
						.addPreferredGap(ComponentPlacement.RELATED, 27, Short.MAX_VALUE).addComponent(panel_6, GroupLayout.PREFERRED_SIZE, 31, GroupLayout.PREFERRED_SIZE).addContainerGap()));
		panel_5.setLayout(gl_panel_5);
		GroupLayout groupLayout = new GroupLayout(getContentPane());
		groupLayout.setHorizontalGroup(groupLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(groupLayout.createSequentialGroup().addContainerGap().addGroup(groupLayout.createParallelGroup(Alignment.LEADING).addGroup(groupLayout.createSequentialGroup()
						.addGroup(groupLayout.createParallelGroup(Alignment.LEADING).addComponent(panel_16, GroupLayout.PREFERRED_SIZE, 235, GroupLayout.PREFERRED_SIZE)
								.addComponent(panel_1, GroupLayout.PREFERRED_SIZE, 235, GroupLayout.PREFERRED_SIZE).addComponent(panel_3, GroupLayout.PREFERRED_SIZE, 235, GroupLayout.PREFERRED_SIZE)
								.addComponent(panel_5, GroupLayout.PREFERRED_SIZE, 235, GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(ComponentPlacement.RELATED).addComponent(panel, GroupLayout.PREFERRED_SIZE, 591, GroupLayout.PREFERRED_SIZE)).addComponent(labelMessage))
						.addContainerGap(12, Short.MAX_VALUE)));
		groupLayout.setVerticalGroup(groupLayout.createParallelGroup(Alignment.LEADING)
				.addGroup(groupLayout.createSequentialGroup().addContainerGap()
						.addGroup(groupLayout.createParallelGroup(Alignment.LEADING)
								.addGroup(Alignment.TRAILING, groupLayout.createSequentialGroup().addGap(5)
										.addComponent(panel_5, GroupLayout.PREFERRED_SIZE, 121, GroupLayout.PREFERRED_SIZE).addPreferredGap(ComponentPlacement.RELATED)
										.addComponent(panel_3, GroupLayout.PREFERRED_SIZE, 121, GroupLayout.PREFERRED_SIZE).addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
										.addComponent(panel_1, GroupLayout.PREFERRED_SIZE, 121, GroupLayout.PREFERRED_SIZE).addPreferredGap(ComponentPlacement.RELATED)
										.addComponent(panel_16, GroupLayout.PREFERRED_SIZE, 121, GroupLayout.PREFERRED_SIZE))
								.addComponent(panel, Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 487, Short.MAX_VALUE))
						.addPreferredGap(ComponentPlacement.UNRELATED).addComponent(labelMessage).addGap(20)));
		panel.setLayout(new GridLayout(12, 12, 0, 0));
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
		menuItemAbout.addActionListener(e -> showMessage("Corrida das Cores - jogo de tabuleiro para quatro jogadores."));

		this.createGridPanel();
	}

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
	
	
	public void refreshBoard(String[][] boardOverview){
		
		for(int i = 0; i < this.squares.length; i++){
			for(int j = 0; j < this.squares.length; j++){
				String color = boardOverview[i][j];
				this.squares[i][j].setColor(color);
			}
		}
	}

	public void setPlayersNames(List<String> playerNames) {
		this.labelPlayer1.setText(playerNames.get(0));
		this.labelPlayer2.setText(playerNames.get(1));
		this.labelPlayer3.setText(playerNames.get(2));
		this.labelPlayer4.setText(playerNames.get(3));
	}
	
	public void showMessage(String message){
        JOptionPane.showMessageDialog(this, message, "Mensagem", JOptionPane.INFORMATION_MESSAGE);
    }
	
	public void showInformationMessage(String message){
		this.labelMessage.setText(message);
	}
	
	
	public void refreshPoints(String[] pointsOverview){

		this.labelPoints1.setText("Pontos: " + pointsOverview[0]);
		this.labelPoints2.setText("Pontos: " + pointsOverview[1]);
		this.labelPoints3.setText("Pontos: " + pointsOverview[2]);
		this.labelPoints4.setText("Pontos: " + pointsOverview[3]);
		

	}

	public void showWinnerMessage(String name, String points) {
		this.labelMessage.setText("O jogo acabou.");
		JOptionPane.showMessageDialog(this, "Parabéns, " + name + ". Você ganhou a partida com " + points + " pontos.", "Mensagem", JOptionPane.INFORMATION_MESSAGE);
	}
	
}
