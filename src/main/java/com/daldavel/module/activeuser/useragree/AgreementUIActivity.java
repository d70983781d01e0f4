/*
 * Shows one to three agreement terms, each with a title, a scrollable body, an optional detail
 * link that opens the text in a dialog, and agree/disagree checkboxes, followed by a confirm
 * button. onCreate reads the "uitype", "config" and "backgroundImageName" intent extras, computes
 * a height ratio from the display, loads the term texts from TermsManager and builds the view tree
 * through makeLayout, which calls makeConfirmView for each term and then makeButtonLayout. The
 * checkbox listeners update checkCount and isSmsAgreement, and the confirm button compares
 * checkCount with size before it reports a result code to UserAgreeManager and finishes. onDestroy
 * also finishes the manager's activity when confirm was never accepted.
 */
package com.daldavel.module.activeuser.useragree;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;

public class AgreementUIActivity extends Activity implements IUserAgreeConstData, CompoundButton.OnCheckedChangeListener, View.OnClickListener
{
    private UserAgreeManager	userAgree = null;
	private Activity 			agreementUIActivity		= null;
	
	private Display 			display 				= null;
	private DisplayMetrics 		outMetrics 				= null;

	private Toast 				alertToast 				= null;
	private Toast 				networkErrorToast 		= null;
	
	private Drawable			backgroundImage			= null;
	
	private float 				statusBarSize 			= 0;
	private float 				heightRatio 			= 0;
	
	/**
	 * Read from the "uitype" extra, which defaults to -1; that value matches no case in
	 * makeLayout, so size stays 0 and no term is drawn.
	 */
	private int 				uiType 					= 0;
	
	private boolean 			isSmsAgreement			= false;
	
	/** real orientation for layout **/
	private boolean 			isLandscapeMode 		= false;
	/**
	 * Combined types are sums of the single values, for example 6 = privacy 2 + SMS 4, but the
	 * code compares them only with ==, never as bit masks.
	 */
	public static final int	UITYPE_SERVICE					= 1; //0001
	public static final int UITYPE_PRIVACY					= 2; //0010
	public static final int UITYPE_SERVICE_PRIVACY			= 3; 
	public static final int UITYPE_PRIVACY_SMS				= 4; 
	public static final int UITYPE_SERVICE_PRIVACY_SMS  	= 6;
	
	private boolean 			isClickConfirm 			= false; 
	/**
	 * Rises when a box becomes checked and falls when one is unchecked; the confirm button accepts
	 * only when it equals size.
	 */
	private int 				checkCount 				= 0;
	/**
	 * Row index is the term (0 service, 1 privacy, 2 SMS, following the startTerms mapping in
	 * makeLayout); column 0 is the title and column 1 the body.
	 */
	private String[][] 			termsData;
	
	private String				backgroundImageName		= null;
	
	int orientation;
	int textColor						= Color.WHITE;
	int hyperlinkTextColor				= 0xff57adf6;
	/**
	 * Number of terms shown, set by the switch in makeLayout and used by the confirm check.
	 */
	int size = 0;
	Bitmap daldavelBitmap					= null;
	
	/**
	 * Becomes true only at the end of onCreate, after the content view is set.
	 */
	public boolean isCreated = false;
	
	public AgreementUIActivity()
	{
		// Placeholder only; onCreate replaces it with TermsManager data before any layout is
		// built.
		termsData = new String[3][2];
	}
	
	/** 
	 * 약관 동의창 레이아웃의 높이 비율을 구한다.
	 */
	private void computeRatio()
	{
		display = getWindowManager().getDefaultDisplay();
		outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);
		
		statusBarSize = 0;
		// Orientation is taken from the display's shape, not from configuration: a display wider
		// than it is tall counts as landscape.
		isLandscapeMode = display.getWidth() > display.getHeight();
		
		if(!isLandscapeMode) {
			// statusBarSize is a float set to 0, so this is float division by a 480 base; for
			// example, a portrait height of 800 gives 800 / 480 ≈ 1.67, and a landscape height of
			// 480 gives 480 / 320 = 1.5.
			heightRatio = (display.getHeight() - statusBarSize) / (480 - statusBarSize);
		}
		else {
			heightRatio = (display.getHeight() - statusBarSize) / (320 - statusBarSize);
		}
	}
	
	/** 
	 * 약관 내용 텍스트를 팝업형태로 표시해준다.
	 */
	private void popupMessageDialog(final String titleMessage, final String bodyMessage) {
		
		TextView msg = new TextView(this);
		msg.setTextColor(0xffeeeeee); //light grey
		if(!isLandscapeMode)
			msg.setTextSize(15);
		else 
			msg.setTextSize(13);
		
		msg.setText(bodyMessage);
		
		ScrollView sv = new ScrollView(this);
		sv.addView(msg);
		
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.FILL_PARENT);
		final LinearLayout layout = new LinearLayout(this);
		layout.setLayoutParams(params);
		layout.addView(sv);

		// The positive button has a null listener, so pressing it just closes the dialog.
		agreementUIActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AlertDialog popupMessageDialog = new AlertDialog.Builder(
						agreementUIActivity).setTitle(titleMessage).setView(
						layout).setPositiveButton(
						TermsManager.getInstance().getConfirmText(), null).create();
				popupMessageDialog.show();
			}
		});
	}

	/** 
	 * 약관 내용 하단에 있는 체크 박스를 생성한다.
	 * @return LinearLayout
	 */
	private LinearLayout makeConfirmView(final int id, final boolean isSelect) {
		final LinearLayout layout = new LinearLayout(this);
		
		final TermsManager tm = TermsManager.getInstance();
		layout.setOrientation(LinearLayout.HORIZONTAL);
		// The id is the term's row index, which the agree listener checks to recognise row 2, the
		// SMS term.
		layout.setId(id);
		RelativeLayout.LayoutParams params;
		
		// Each box gets half the display width, so an agree and a disagree box fit side by side in
		// one row.
		if(!isLandscapeMode)
			params = new RelativeLayout.LayoutParams((int) (display.getWidth() / 2f), (int) (32 * heightRatio));
		else
			params = new RelativeLayout.LayoutParams((int) (display.getWidth() / 2f), (int) (30 * heightRatio));
		
		final CheckBox positiveCheckBox = new CheckBox(this); 
		final CheckBox negativeCheckBox = new CheckBox(this);
		
		positiveCheckBox.setLayoutParams(params);
		positiveCheckBox.setText(tm.getAgreementText());
		positiveCheckBox.setTextColor(textColor);
		positiveCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Checking either box clears the other in the same row, so at most one is checked;
				// each change to checked adds one to checkCount and each change to unchecked
				// subtracts one.
				negativeCheckBox.setChecked(false);
				positiveCheckBox.setChecked(isChecked);
				
				if(positiveCheckBox.isChecked()) {
					// Only agreeing on row 2 sets isSmsAgreement; checking the disagree box clears
					// it again.
					if(layout.getId() == 2) isSmsAgreement = true;
					checkCount++;
				}
				else
					checkCount--;
				
			}
		});
		layout.addView(positiveCheckBox);

		// makeLayout passes true only for row 2, so only the SMS term offers a disagree box.
		if (isSelect) {
			negativeCheckBox.setLayoutParams(params);
			negativeCheckBox.setText(tm.getDisagreementText());
			negativeCheckBox.setTextColor(textColor);
			negativeCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					positiveCheckBox.setChecked(false);
					negativeCheckBox.setChecked(isChecked);
					
					if(negativeCheckBox.isChecked()) {
						isSmsAgreement = false;
						checkCount++;
					}
					else
						checkCount--;
				}
			});
			layout.addView(negativeCheckBox);
		}
		
		return layout;
	}
	
	private LinearLayout makeButtonLayout() {
		final TermsManager tm = TermsManager.getInstance();
		
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		LinearLayout buttonLayout = new LinearLayout(this);
		buttonLayout.setLayoutParams(params);
		buttonLayout.setGravity(Gravity.CENTER_HORIZONTAL
				| Gravity.CENTER_VERTICAL);
		
		// Built once here and shown whenever confirm is pressed before checkCount reaches size.
		alertToast = Toast.makeText(this, tm.getErrmsg(), Toast.LENGTH_SHORT);

		Button button = new Button(this);
		// Sizes scale with heightRatio; at a ratio of 1.5 the button is 97 × 30 pixels, since
		// (int) 97.5 is 97.
		button.setWidth((int) (65 * heightRatio));
		button.setHeight((int) (20 * heightRatio));
		
		if(!isLandscapeMode) {

			button.setTextSize(14);
		}
		else {
			button.setTextSize(12);
			buttonLayout.setPadding(0, (int)(3 * heightRatio), 0, 0);
		}

		button.setTextColor(textColor);
		button.setText(tm.getConfirmText());
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				if (checkCount == size) {
					// Every type that includes the privacy term reports 1001 when the SMS term was
					// agreed and 1000 otherwise; only UITYPE_SERVICE reports 10002.
					if (uiType == UITYPE_PRIVACY || uiType == UITYPE_SERVICE_PRIVACY || uiType == UITYPE_SERVICE_PRIVACY_SMS || uiType == UITYPE_PRIVACY_SMS)
					{	
						userAgree.onUserAgreeResult(isSmsAgreement ? 1001 : 1000);
					}
					else
					{
						userAgree.onUserAgreeResult(10002);
					}

					
					// Marks the screen as confirmed so that onDestroy does not also finish the
					// manager's activity.
					isClickConfirm = true;
					// The orientation comes from the intent's "config" extra. Only 0 and 1 are
					// applied to the manager's activity.
					if( orientation == 0 || orientation == 1 ) {
						UserAgreeManager.getInstance().getActivity().setRequestedOrientation( orientation );
					}
						
					agreementUIActivity.finish();
					
				} else {
					alertToast.show();
				}
			}
		});
		buttonLayout.addView(button);

		return buttonLayout;
	}
	
	/** 
	 * 에셋에서 배경 이미지를 읽어 온다. 읽지 못하면 배경 이미지는 null이 된다.
	 */
	public void setBackgroundImage() {
		// Called from onCreate only when a background name was passed, and before makeLayout,
		// which reads backgroundImage.
		BitmapDrawable bmp = null;
		
		try {
			InputStream is = agreementUIActivity.getAssets().open(backgroundImageName);
			bmp = new BitmapDrawable(is);
			is.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		backgroundImage = bmp;
	}
	/** 
	 * 약관 내용을 기본 레이아웃에 추가해 전체 레이아웃을 만드는 메소드
	 * @return LinearLayout
	 */
	private LinearLayout makeLayout() {
		int scrollViewHeight = 0;
		int parentBackground = 0xff000000; // black
		int childBackground = 0xff000000;
		
		int startTerms = 0;
		
		// Picks how many consecutive rows of termsData to show and where to start; for example,
		// UITYPE_PRIVACY_SMS gives size 2 and startTerms 1, which shows rows 1 and 2.
		switch(uiType) {
		case UITYPE_SERVICE: size = 1; startTerms = 0; break;
		case UITYPE_PRIVACY: size = 1; startTerms = 1; break;
		case UITYPE_SERVICE_PRIVACY: size = 2; startTerms = 0; break;
		case UITYPE_PRIVACY_SMS: size = 2; startTerms = 1; break;
		case UITYPE_SERVICE_PRIVACY_SMS: size = 3; startTerms = 0; break;
		}
		
		int h = 0;
		
		try {
			// If the asset cannot be opened, h stays 0 and daldavelBitmap stays null, so no logo
			// view is added.
			InputStream logo = getResources().getAssets().open("common/ActiveUserImage/activeuser_logo.png");
			daldavelBitmap = BitmapFactory.decodeStream(logo);
			logo.close();
			h = daldavelBitmap.getHeight();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		if(!isLandscapeMode) {
			scrollViewHeight = 80;
			// Portrait subtracts half the logo height before scaling; a 60-pixel logo at ratio 1.5
			// gives (80 - 30) × 1.5 = 75. h is then reused as the title's top padding.
			scrollViewHeight = (int) ((scrollViewHeight - h/2) * heightRatio);
			h = (int)(9 * heightRatio);
		}
		else {
			 scrollViewHeight = (int)(35 * heightRatio);
			 h = (int) (3 * heightRatio);
			 
		}
		
		// Single-term types get 280 × heightRatio extra height, for example 420 at ratio 1.5; the
		// types that include the SMS term get no extra height.
		if(uiType == UITYPE_PRIVACY || uiType == UITYPE_SERVICE) 
			scrollViewHeight += (140 * heightRatio) * 2;
		else if (uiType == UITYPE_SERVICE_PRIVACY) {
			if(!isLandscapeMode)
				scrollViewHeight += 70 * heightRatio;
			else 
				scrollViewHeight += 36 * heightRatio;
		}
		
		// Sized 3 and indexed by row number, so only the slots from startTerms to startTerms +
		// size - 1 are filled.
		ScrollView[] scrollView = new ScrollView[3];
		TextView[] textView = new TextView[3];

		LinearLayout parentLayout = new LinearLayout(this); // 부모 레이아웃
		LinearLayout childLayout = new LinearLayout(this); // 자식 레이아웃

		RelativeLayout.LayoutParams params;
		params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);

		parentLayout.setOrientation(LinearLayout.VERTICAL);
		parentLayout.setGravity(Gravity.CENTER);
		
		if( backgroundImage != null ) 
			parentLayout.setBackgroundDrawable(backgroundImage);
		else
			parentLayout.setBackgroundColor(parentBackground);
		
		parentLayout.setLayoutParams(params);

		params = new RelativeLayout.LayoutParams((int) (display.getWidth() * 0.95), RelativeLayout.LayoutParams.WRAP_CONTENT);
		childLayout.setOrientation(LinearLayout.VERTICAL);
		childLayout.setLayoutParams(params);
		
		// This one params object is shared by every term's scroll view, so all of them have the
		// same height.
		params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, scrollViewHeight);

		
		LinearLayout daldavelLayout = new LinearLayout(this);

		final ImageView iView = new ImageView(this);

		if(daldavelBitmap != null) {
			iView.setImageBitmap(daldavelBitmap);
			daldavelLayout.addView(iView);
		
			childLayout.addView(daldavelLayout);
		}


		for(int i = startTerms; i < startTerms + size; i++) {
			final String title = termsData[i][0];
			final String body = termsData[i][1];
			
			LinearLayout titleLayout = new LinearLayout(this);
			TextView titleText = new TextView(this);
			TextView subText = new TextView(this);
			
			scrollView[i] = new ScrollView(this);
			textView[i] = new TextView(this);
			
			titleText.setPadding(0, h , 0, 0);
			titleText.setText(title);
			titleText.setTextColor(textColor);
			
			if(!isLandscapeMode)
				titleText.setTextSize(20);
			else 
				titleText.setTextSize(18);
			
			subText.append(Html.fromHtml("<u>(" + TermsManager.getInstance().getDetailText() + ")</u>"));
			subText.setTextColor(hyperlinkTextColor);
			subText.setClickable(true);
			
			subText.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					popupMessageDialog(title, body);
				}
			});
			titleLayout.addView(titleText);
			// The detail link that opens the dialog is added only when more than one term is
			// shown.
			if(size>1) titleLayout.addView(subText);
			scrollView[i].setBackgroundColor(childBackground);
			scrollView[i].setLayoutParams(params);
				
			textView[i].setText(body);
			textView[i].setTextColor(textColor);
			scrollView[i].addView(textView[i]);
			childLayout.addView(titleLayout);
			childLayout.addView(scrollView[i]);
				
			// Row 2 is the only row passed true, giving it the extra disagree box.
			if(i == 2) childLayout.addView(makeConfirmView(i, true));
			else childLayout.addView(makeConfirmView(i, false));
		}
			
		
		parentLayout.addView(childLayout);
		parentLayout.addView(makeButtonLayout());

		return parentLayout;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		userAgree = UserAgreeManager.getInstance();
		
		WindowManager wm = (WindowManager)getSystemService(Context.WINDOW_SERVICE);
		TelephonyManager telephoneManager = (TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
		
		display = wm.getDefaultDisplay();
		
		Intent intent = getIntent();
		uiType = intent.getIntExtra("uitype", -1);
		
		TermsManager tm = TermsManager.getInstance();
        
		agreementUIActivity = this;

		telephoneManager.getLine1Number();
		
		// Defaults to -99; the confirm button applies the orientation only when the value is 0 or
		// 1.
		orientation = intent.getIntExtra("config", -99);
		
		/**
		 * 배경 이미지 이름이 넘어오면 해당 이미지를 배경으로 사용하고,
		 * 세팅해 주지 않으면 기본 배경색 사용
		 */
		backgroundImageName = intent.getStringExtra("backgroundImageName");
		if ( backgroundImageName != null ) setBackgroundImage();
		
		// Must run before makeLayout, whose sizes all depend on heightRatio, isLandscapeMode and
		// display.
		computeRatio();
		
		// Must come before makeLayout, which reads titles and bodies by row index from this array.
		termsData = tm.getAllData();
		
		setContentView(makeLayout());
		isCreated = true;	
	}

	/**
	 * Left empty; the buttons and checkboxes use their own anonymous listeners instead.
	 */
	@Override
	public void onClick(View v) {
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
	}
	
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		
		// Frees the logo's pixel memory; the reference is cleared so that it is not used after
		// recycle.
		if(daldavelBitmap != null) {
			daldavelBitmap.recycle();
			daldavelBitmap = null;
		}
		
		// Leaving without an accepted confirm, for example by going back, finishes the manager's
		// activity as well.
		if(!isClickConfirm && userAgree != null)
		{
			userAgree.getActivity().finish();
		}
	}
}
