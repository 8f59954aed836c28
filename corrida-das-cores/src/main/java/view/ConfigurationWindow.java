/*
 * Builds an undecorated, fixed-size dialog where one player types a name and presses a connect
 * button. The button's clicks go to a ConnectListener created here, which gets no reference to
 * this dialog, while other code reads the typed name through getPlayerName. The content pane keeps
 * the dialog's default BorderLayout: title on top, name row in the center, button at the bottom,
 * and two empty side panels as margins.
 */
package view;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.LineBorder;

import view.listeners.ConnectListener;

public class ConfigurationWindow extends JDialog{
	
	private static final long serialVersionUID = 1L;
	
	//Components
	private JLabel labelTitle;
	/**
	 * The field getPlayerName reads; its getter and setter swap only this reference, not the
	 * component already placed in the center panel.
	 */
	private JTextField textFieldPlayer1;
	private JButton buttonConectar;
	private JLabel labelColorPlayer1;
	
	
	public ConfigurationWindow(){
	
		
		//Inicializando dialog
		this.getContentPane().setBackground(new Color(153, 51, 102));
		
		
		//North panel
		String title = "Corrida das Cores";
		labelTitle = new JLabel(title);
		labelTitle.setHorizontalAlignment(SwingConstants.CENTER);
		labelTitle.setHorizontalTextPosition(SwingConstants.LEADING);
		labelTitle.setForeground(new Color(255, 255, 255));
		labelTitle.setFont(new Font("Tahoma", Font.BOLD, 48));
		this.getContentPane().add(labelTitle, BorderLayout.NORTH);
		
		
		
		//Center Panel
		JPanel paneCenter = new JPanel();
		paneCenter.setBackground(new Color(153, 51, 102));
		this.getContentPane().add(paneCenter, BorderLayout.CENTER);
		// Zero rows with three columns lets GridLayout add rows as needed; the two components fill
		// the first two cells of a single row and the third cell stays empty.
		paneCenter.setLayout(new GridLayout(0, 3, 0, 10));

		JLabel labelPlayer1 = new JLabel("Nome:");
		labelPlayer1.setForeground(new Color(255, 255, 255));
		labelPlayer1.setFont(new Font("Tahoma", Font.BOLD, 25));
		paneCenter.add(labelPlayer1);

		textFieldPlayer1 = new JTextField();
		textFieldPlayer1.setForeground(new Color(153, 51, 102));
		textFieldPlayer1.setFont(new Font("Tahoma", Font.BOLD, 20));
		textFieldPlayer1.setMaximumSize(new Dimension( Integer.MAX_VALUE, 20));
		paneCenter.add(textFieldPlayer1);
		textFieldPlayer1.setColumns(10);

		
		//South Panel
		JPanel paneSouth = new JPanel();
		paneSouth.setBackground(new Color(153, 51, 102));
		// BorderLayout uses only the preferred height of a south component, so the bar is 50
		// pixels tall and the 40-pixel button fits inside it.
		paneSouth.setPreferredSize(new Dimension(10, 50));
		this.getContentPane().add(paneSouth, BorderLayout.SOUTH);

		buttonConectar = new JButton("Conectar");
		buttonConectar.setFont(new Font("Tahoma", Font.BOLD, 20));
		buttonConectar.setPreferredSize(new Dimension(100, 40));
		buttonConectar.setForeground(new Color(153, 51, 102));
		buttonConectar.setBorder(new LineBorder(new Color(255, 255, 255), 3));
		buttonConectar.setBackground(new Color(255, 255, 255));
		buttonConectar.addActionListener(new ConnectListener());
		paneSouth.add(buttonConectar);
		
		
		//West Panel
		JPanel paneWest = new JPanel();
		paneWest.setBackground(new Color(153, 51, 102));
		// An east or west component gets only its preferred width, 50 pixels, and is stretched
		// vertically, so the height of 10 has no effect.
		paneWest.setPreferredSize(new Dimension(50, 10));
		getContentPane().add(paneWest, BorderLayout.WEST);
		
		
		//East panel
		JPanel paneEast = new JPanel();
		paneEast.setBackground(new Color(153, 51, 102));
		paneEast.setPreferredSize(new Dimension(50, 10));
		getContentPane().add(paneEast, BorderLayout.EAST);
		
		
		//Configurando a janela
		this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		// setUndecorated throws once the dialog is displayable, and pack makes it displayable, so
		// this call has to come before pack.
		this.setUndecorated(true);
		this.pack();
		this.setResizable(false);
		
	}

	
	public String getPlayerName(){
		// An empty field yields "Player1"; any other text, including only spaces, is returned
		// unchanged.
		return textFieldPlayer1.getText().equals("") ? "Player1" : textFieldPlayer1.getText();
	}
	

	public JButton getButtonConectar() {
		return buttonConectar;
	}

	public void setButtonConectar(JButton buttonConectar) {
		this.buttonConectar = buttonConectar;
	}

	public JTextField getTextFieldPlayer1() {
		return textFieldPlayer1;
	}

	public void setTextFieldPlayer1(JTextField textFieldPlayer1) {
		this.textFieldPlayer1 = textFieldPlayer1;
	}
	
	
}
