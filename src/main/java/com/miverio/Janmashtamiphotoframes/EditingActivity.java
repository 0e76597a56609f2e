/*
 * Runs the photo-frame editor: the picked photo sits under a chosen frame, and the user can add a
 * text sticker, swap the photo via camera or gallery, and save the composed screen as a JPEG.
 * onCreate reads the screen size, lock preferences and ad state, then calls initViews, which binds
 * the views and calls gotoOpenTextEffect to wire up the text panel. The toolbar buttons open or
 * close one panel at a time, either the frame strip or the text panel, inside optionLayout. Locked
 * frames are unlocked by a rewarded video, which updates SharedPreferences and RewardState. save
 * renders mainLayout to a bitmap, writes it to the app folder, adds it to the media store, and
 * reaches FinalScreenActivity either directly or after an interstitial closes.
 */
package com.miverio.Janmashtamiphotoframes;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.miverio.Janmashtamiphotoframes.colorPicker.ColorPickerAdapter;
import com.miverio.Janmashtamiphotoframes.colorPicker.ColorPickerDialog;
import com.miverio.Janmashtamiphotoframes.data.AppState;
import com.miverio.Janmashtamiphotoframes.data.ImageDatabase;
import com.miverio.Janmashtamiphotoframes.network.ConnectionChecker;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

/**
 * View references the static helpers need are kept in static fields, so they always point at the
 * views of the most recently created instance and are only valid after initViews has run.
 */
@SuppressLint("NewApi")
public class EditingActivity extends AppCompatActivity {

    // ============================================================ Variable Declaration =============================//
    // ======================== Static Variable Declaration =========================== //
    public static Context context;
    /**
     * Camera capture target, at the external storage root with the name frame.jpg; openCamera
     * rebuilds it, and tempFileDelete removes it on back, save and toolbar exit.
     */
    public static File tempFile;
    /**
     * Loaded once in initViews from the bundled font assets; nothing in this class reads it after
     * that.
     */
    public static Typeface avenirTypeface;

    /**
     * Shared overlay that hosts either the frame strip or the text panel; the toolbar handlers
     * show it and bring it to front, and every close path sets it to GONE.
     */
    public static RelativeLayout optionLayout;
    static int screenWidth;
    static int screenHeight;
    static RelativeLayout mainLayout;
    static ImageView frameImage;
    static ImageView textImage;

    static TextView frameLabel;
    static TextView textLabel;
    static RecyclerView frameGallery;
    static RelativeLayout textDialogLayout;
    /**
     * Stores Build.VERSION.SDK_INT so initViews can derive isHoneycomb, which gates adding the
     * text sticker in the OK handler.
     */
    static int sdkVersion;
    /**
     * Index into frameResIds, copied from AppState.selectedFrame in onCreate, so it must lie
     * between 0 and 19 or initViews fails when setting the first frame.
     */
    static int frameIndex;
    /**
     * Twenty frame drawables; a list position here is the same position used by FrameAdapter,
     * RewardState.lockedFlags and the tap handler in initViews.
     */
    static int[] frameResIds = new int[]{R.drawable.frame1, R.drawable.frame2, R.drawable.frame3, R.drawable.frame4,
            R.drawable.frame5, R.drawable.frame6, R.drawable.frame7, R.drawable.frame8, R.drawable.frame9, R.drawable.frame10,
            R.drawable.frame11, R.drawable.frame12, R.drawable.frame13, R.drawable.frame14, R.drawable.frame15, R.drawable.frame16,
            R.drawable.frame17, R.drawable.frame18, R.drawable.frame19, R.drawable.frame20};

    /**
     * Set only when AppState.sharedBitmap was present at startup; later camera or gallery picks
     * update SharedBitmap.image instead.
     */
    Bitmap userBitmap;
    TextView userImageLabel;
    /**
     * Copies of screenWidth and screenHeight, used for instance-level sizing such as button sizes,
     * dialog width and the camera bitmap scale.
     */
    int displayWidth, displayHeight;
    FrameAdapter frameAdapter;

    /**
     * The external storage root plus the app name, so saved images land in a folder named after
     * the app; initViews creates it if it is missing.
     */
    String appFolderPath;

    ImageView galleryImage;
    ImageView cameraImage;
    ImageView saveImage;
    TextView galleryLabel;
    TextView cameraLabel;
    TextView saveLabel;

    RecyclerView colorRecycler;
    RecyclerView fontRecycler;
    ColorPickerAdapter colorAdapter;
    /**
     * Reused by both save (the rendered layout) and textStyleOk (the text bitmap), so it holds
     * whichever of the two ran last.
     */
    Bitmap resultBitmap, pickedBitmap;

    // ------------------------------- This is for OK and cancel button --------------------------------//
    private ImageView textOkButton;

    private ImageView textCancelButton;
    // =============================================== Ad related =========================================//
    ConnectionChecker networkChecker;
    InterstitialAd interstitialAd;

    // =============================================== Locking Variables ===============================//
    ArrayList<Integer> lockedFrames;
    /**
     * Opened under the package name in onCreate; RewardState.loadLocks reads it, and onRewarded
     * writes cleared lock keys back through prefsEditor.
     */
    SharedPreferences prefs;
    SharedPreferences.Editor prefsEditor;
    /**
     * Obtained in initViews; its listener shows the video once it loads and unlocks the frame
     * whose index is held in RewardState.selectedIndex when the reward arrives.
     */
    private RewardedVideoAd rewardedAd;
    /**
     * Non-cancelable spinner shown while a rewarded video loads; it is dismissed on load, on load
     * failure and on reward.
     */
    private ProgressDialog loadingDialog;

    // ==================================================== Gobla declaration ================================//
    Boolean isHoneycomb;

    // ======================================== Save image variable declaration -==============================//
    File appFolder;
    /**
     * The file written by the last save call; startIntent passes its absolute path to
     * FinalScreenActivity, so startIntent must not run before save has set it.
     */
    File savedFile;
    FileOutputStream outputStream;
    String savedFileName;

    // ======================================== TexstyleDialog Variable -======================================//
    RelativeLayout colorLayout;
    RelativeLayout boldLayout;
    RelativeLayout italicLayout;
    RelativeLayout regularLayout;
    TextView userTextInput;
    TextView boldLabel;
    TextView italicLabel;
    TextView regularLabel;
    Toolbar toolbar;
    /**
     * Index into fontPaths for the current text font, starting at 2; the style buttons reuse it so
     * that changing bold or italic keeps the chosen font.
     */
    int selectedFontIndex = 2;
    /**
     * Horizontal shadow offset passed to textAsBitmap; it is never assigned here, so it stays 0
     * and the shadow has only the 1-pixel radius.
     */
    int shadowOffsetX;
    /**
     * Set by openCamera to a file URI for tempFile; launchCamera either passes it straight to the
     * camera or converts it through FileProvider.
     */
    Uri cameraOutputUri;
    /**
     * The single text sticker this screen tracks; each new OK removes the previous one from
     * mainLayout before adding a fresh ClipArt, so only one text sticker exists at a time.
     */
    ClipArt clipArt;
    View placeholderView;
    int frameSize;
    RelativeLayout bottomLayout;
    LinearLayout textLayout;
    ImageView userImageView;
    ImageView selectedFrameImage;
    int imageQuality = 90;
    /**
     * Set from tempFile after a camera result, or from the returned data URI after a gallery
     * result.
     */
    Uri pickedUri;
    /**
     * Palette for the color strip; position 0 is never parsed because a tap there opens the full
     * color picker, and positions 1 to 9 are parsed with Color.parseColor.
     */
    String[] colorHexes = new String[]{"", "#293375", "#4f70b0", "#489ebf", "#87ccde", "#a4cde3", "#ef5a24", "#f5911e", "#333333", "#65b200"};
    /**
     * The two request codes tell camera results apart from gallery results in onActivityResult.
     */
    int cameraRequestCode = 121;
    int galleryRequestCode = 212;
    /**
     * Font asset paths shown in the font strip; a tapped position i selects fontPaths[i], so the
     * strip order and this array must match.
     */
    String[] fontPaths = new String[]{"font/f1.ttf", "font/f3.ttf", "font/f4.ttf", "font/f5.ttf",
            "font/f6.ttf", "font/f7.ttf", "font/f8.ttf", "font/f9.ttf", "font/f10.ttf", "font/f11.ttf",
            "font/f12.ttf", "font/f13.ttf", "font/f14.ttf",
            "font/f15.ttf", "font/f17.ttf", "font/f18.ttf",
            "font/f19.ttf", "font/f20.ttf"};

    /**
     * Shadow blur radius in pixels for the text bitmap; the shadow color is fixed to black in
     * textAsBitmap.
     */
    int shadowRadius = 1;
    int textColor = Color.BLACK;
    int textStyle = Typeface.NORMAL;

    // *===================================================
    // * variables used for first open true or false
    // * ==================================================*/
    boolean isFirstOpen = true;

    // ============================================================ Custom Function Definition ==========================//
    public static void addImageToGallery(final String filePath, final Context context) {
        // Registers an already-written JPEG in the external images table by its file path, with
        // the current time as the date taken, so gallery apps can list it without a media scan.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATE_TAKEN, System.currentTimeMillis());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.MediaColumns.DATA, filePath);
        context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    // ------------------------------------------- this is for interstial Ad loading ----------------------------------//
    private void loadInterstitialAd() {
        // Requests a new interstitial; any exception is only printed, so the ad simply stays
        // unloaded and save falls through to startIntent.
        try {
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // ------------------------ custom functions ---------------------------------//
    public static void disableEditOption() {
        // Returns the bottom bar to its idle look: it hides the overlay and both panels and resets
        // the frame and text icons and labels to their unselected drawables and color.
        optionLayout.setVisibility(View.GONE);

        frameImage.setImageResource(R.drawable.frame_dark);
        textImage.setImageResource(R.drawable.text_unselected);

        frameLabel.setTextColor(context.getResources().getColor(R.color.Textview_color));
        textLabel.setTextColor(context.getResources().getColor(R.color.Textview_color));

        frameGallery.setVisibility(View.GONE);
        textDialogLayout.setVisibility(View.GONE);
    }

    public static void disableall() {
        // Calls ClipArt.disableAll once for each ClipArt child of mainLayout; if there are no
        // ClipArt children, nothing is called.
        for (int i = 0; i < mainLayout.getChildCount(); i++) {
            if (mainLayout.getChildAt(i) instanceof ClipArt) {
                ClipArt.disableAll();
            }
        }
    }

    // --------------- Custom dialogue for no internet
    public void No_Internet_Dialouge() {
        // Plain two-button alert; both buttons only dismiss it, so the user has to tap the locked
        // frame again once the device is online.
        AlertDialog.Builder alertDialog;
        // Lollipop and later get the Material alert theme; older versions use the default dialog
        // style.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            alertDialog = new AlertDialog.Builder(context, android.R.style.Theme_Material_Dialog_Alert);
        } else {
            alertDialog = new AlertDialog.Builder(context);
        }
        alertDialog.setMessage("No Internet Connection please try again later.");
        alertDialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alertDialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

            }
        });
        alertDialog.create();
        alertDialog.show();
    }

    // ------------------------------------------ This is for open text effect ------------------------------------//
    public void gotoOpenTextEffect() {

        // Binds and configures the whole text panel: the input field, the OK and cancel buttons,
        // the bold, italic and regular toggles, the font strip and the color strip. The input and
        // buttons are sized to displayWidth / 8, so a 1080-pixel-wide screen gives 135-pixel
        // squares.
        userTextInput = findViewById(R.id.userText);
        userTextInput.getLayoutParams().height = displayWidth / 8;

        // Applies the starting font (fontPaths[2]) and style so the input preview matches what
        // textAsBitmap will render later.
        Typeface font = Typeface.createFromAsset(getAssets(), fontPaths[selectedFontIndex]);
        userTextInput.setTypeface(font, textStyle);

        // ------------------------------- This is for OK and cancel button --------------------------------//
        colorLayout = findViewById(R.id.colorlayout);
        textOkButton = findViewById(R.id.textOk);
        textCancelButton = findViewById(R.id.textCancel);

        textOkButton.getLayoutParams().width = displayWidth / 8;
        textOkButton.getLayoutParams().height = displayWidth / 8;

        textCancelButton.getLayoutParams().width = displayWidth / 8;
        textCancelButton.getLayoutParams().height = displayWidth / 8;

        textOkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The OK path hides the keyboard, closes the panel and deactivates existing
                // stickers before rendering, so that the new sticker is the only active one.
                keypadHide();
                optionLayout.setVisibility(View.GONE);
                textDialogLayout.setVisibility(View.GONE);
                disableall();
                String text = userTextInput.getText().toString();
                // Empty input is replaced by a string resource, so an empty input box still yields
                // a sticker with that placeholder text.
                if (text.length() == 0) {
                    text = context.getString(R.string.textstyltext);
                }

                // The input field's current typeface, which already carries the chosen font and
                // style, is what textAsBitmap draws with, so the sticker matches the preview.
                Bitmap bitmap = textAsBitmap(text, textColor, userTextInput.getTypeface());
                keypadHide();
                // The sticker is added only when isHoneycomb is true; otherwise the panel just
                // closes without adding text.
                if (isHoneycomb) {
                    try {
                        // Removes the previous sticker first; any exception, such as the case
                        // before the first OK, is ignored so that a new one can still be added.
                        mainLayout.removeViewInLayout(clipArt);
                    } catch (Exception e) {

                    }

                    clipArt = new ClipArt(EditingActivity.this, bitmap);
                    mainLayout.addView(clipArt);
                    mainLayout.invalidate();
                }
                textDialogLayout.setVisibility(View.GONE);
            }
        });
        textCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the panel and resets the text icon and label, but keeps the typed
                // text, font, style and color for the next time it opens.
                keypadHide();
                optionLayout.setVisibility(View.GONE);
                textDialogLayout.setVisibility(View.GONE);
                textImage.setImageResource(R.drawable.text_unselected);
                textLabel.setTextColor(getResources().getColor(R.color.Textview_color));

            }
        });

        // ------------- Style Bold Italic Regular ------------------------------//
        boldLayout = findViewById(R.id.boldLayout);
        italicLayout = findViewById(R.id.italicLayout);
        regularLayout = findViewById(R.id.regularLayout);

        boldLabel = findViewById(R.id.txtBold);
        italicLabel = findViewById(R.id.txtItalic);
        regularLabel = findViewById(R.id.txtRegular);

        // Each style toggle highlights its own label in white, dims the other two, stores
        // textStyle and rebuilds the typeface from the current font so the font choice survives
        // the style change.
        boldLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boldLabel.setTextColor(getResources().getColor(R.color.white));
                italicLabel.setTextColor(getResources().getColor(R.color.Textview_color));
                regularLabel.setTextColor(getResources().getColor(R.color.Textview_color));
                textStyle = Typeface.BOLD;
                userTextInput.setTypeface(Typeface.createFromAsset(getAssets(), fontPaths[selectedFontIndex]), textStyle);
            }
        });
        // The italic handler is attached to the label view, while bold is attached to its layout
        // view.
        italicLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boldLabel.setTextColor(getResources().getColor(R.color.Textview_color));
                italicLabel.setTextColor(getResources().getColor(R.color.white));
                regularLabel.setTextColor(getResources().getColor(R.color.Textview_color));
                textStyle = Typeface.ITALIC;
                userTextInput.setTypeface(Typeface.createFromAsset(getAssets(), fontPaths[selectedFontIndex]), textStyle);
            }
        });
        regularLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                boldLabel.setTextColor(getResources().getColor(R.color.Textview_color));
                italicLabel.setTextColor(getResources().getColor(R.color.Textview_color));
                regularLabel.setTextColor(getResources().getColor(R.color.white));
                textStyle = Typeface.NORMAL;
                userTextInput.setTypeface(Typeface.createFromAsset(getAssets(), fontPaths[selectedFontIndex]), textStyle);
            }
        });

        // -------------------------------- setting the font recyler view--------------------//
        fontRecycler = findViewById(R.id.fontRecyclerView);
        fontRecycler.setHasFixedSize(true);
        // A single-row StaggeredGridLayoutManager laid out horizontally gives one horizontally
        // scrolling strip of items.
        fontRecycler.setLayoutManager(new StaggeredGridLayoutManager(1, LinearLayoutManager.HORIZONTAL));
        FontAdapter fontAdapter = new FontAdapter();
        fontRecycler.setAdapter(fontAdapter);
        fontRecycler.addOnItemTouchListener(new ItemClickRouter(getApplicationContext(), fontRecycler,
                new ItemClickRouter.OnItemClickListener() {
                    @Override
                    public void onClick(View view, int i) {
                        // Applies the tapped font with the current style and records its index so
                        // later style toggles keep this font.
                        userTextInput.setTypeface(Typeface.createFromAsset(getAssets(), fontPaths[i]), textStyle);
                        selectedFontIndex = i;
                    }

                    @Override
                    public void onLongClick(View view, int i) {

                    }
                }));

        // --------------------------------- Setting the color recycler view-----------------------
        colorRecycler = findViewById(R.id.colorrecyclerview);
        // The color adapter gets the same palette array, so its positions match the colorHexes
        // lookups in the tap handler below.
        colorAdapter = new ColorPickerAdapter(context, colorHexes, displayWidth, displayHeight);
        colorRecycler.setAdapter(colorAdapter);
        colorRecycler.setHasFixedSize(true);
        colorRecycler.setLayoutManager(new StaggeredGridLayoutManager(1, LinearLayoutManager.HORIZONTAL));
        colorRecycler.addOnItemTouchListener(new ItemClickRouter(getApplicationContext(), colorRecycler,
                new ItemClickRouter.OnItemClickListener() {
                    @Override
                    public void onClick(View view, int i) {
                        // Position 0 opens the full color picker, and any other position parses
                        // the fixed hex value; for example, tapping position 6 sets textColor to
                        // the color from "#ef5a24".
                        if (i > 0) {
                            textColor = Color.parseColor(colorHexes[i]);
                            userTextInput.setTextColor(textColor);
                        } else {
                            openColorDialog(view);
                        }
                    }

                    @Override
                    public void onLongClick(View view, int i) {

                    }
                }));
    }

    public void initViews() {

        // Reads the SDK level once; isHoneycomb is true on Honeycomb and later and decides whether
        // the text OK handler adds a sticker.
        sdkVersion = Build.VERSION.SDK_INT;

        if (sdkVersion >= Build.VERSION_CODES.HONEYCOMB) {
            isHoneycomb = true;
        } else {
            isHoneycomb = false;
        }

        // These static fields must be assigned here before any static helper such as
        // disableEditOption or disableall runs.
        mainLayout = findViewById(R.id.mainlayout33);
        optionLayout = findViewById(R.id.optionlayout);
        textLayout = findViewById(R.id.textLayout);
        bottomLayout = findViewById(R.id.bottomlayout);

        selectedFrameImage = findViewById(R.id.uderFrameSelected);
        // Shows the frame chosen on the previous screen; frameIndex must be a valid position in
        // frameResIds.
        selectedFrameImage.setImageResource(frameResIds[frameIndex]);
        selectedFrameImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first tap on the frame reveals the bottom bar with a slide-up animation; the
                // branch after it shows the bar and the toolbar without animation.
                if (isFirstOpen) {
                    bottomLayout.setVisibility(View.VISIBLE);
                    Animation menuOpen = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);
                    bottomLayout.setAnimation(menuOpen);
                    isFirstOpen = false;
                } else {
                    bottomLayout.setVisibility(View.VISIBLE);
                    toolbar.setVisibility(View.VISIBLE);
                }
                // The handler clears its own click and touch listeners, so only the first tap on
                // the frame image acts.
                selectedFrameImage.setOnTouchListener(null);
                selectedFrameImage.setOnClickListener(null);
                selectedFrameImage.setClickable(false);
            }
        });

        userImageView = findViewById(R.id.userImage);
        textDialogLayout = findViewById(R.id.textDialogLinear);
        textDialogLayout.setVisibility(View.GONE);

        // If a bitmap was handed over through AppState, it becomes the displayed photo and gets a
        // touch listener; otherwise the photo view keeps its layout default until a camera or
        // gallery pick.
        if (AppState.sharedBitmap != null) {
            pickedBitmap = AppState.sharedBitmap;
            SharedBitmap.image = pickedBitmap;

            userImageView.setImageBitmap(SharedBitmap.image);
            userBitmap = SharedBitmap.image;
            userImageView.setOnTouchListener(new ImageTouchListener());
        }


        userImageLabel = findViewById(R.id.userImageText);

        frameGallery = findViewById(R.id.framegallery);
        // The adapter is sized from the static screen dimensions set in onCreate, which must run
        // before initViews.
        frameAdapter = new FrameAdapter(this, frameResIds, screenWidth, screenHeight);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        frameGallery.setLayoutManager(layoutManager);
        frameGallery.setAdapter(frameAdapter);
        frameGallery.setVisibility(View.GONE);
        frameGallery.addOnItemTouchListener(new ItemClickRouter(getApplicationContext(), frameGallery,
                new ItemClickRouter.OnItemClickListener() {
                    @Override
                    public void onClick(View view, int i) {
                        // A locked frame starts a rewarded video instead of being applied; the
                        // tapped index is parked in RewardState.selectedIndex so onRewarded knows
                        // which frame to unlock.
                        if (RewardState.lockedFlags.get(i)) {
                            if (!networkChecker.isConnectingToInternet()) {
                                No_Internet_Dialouge();
                            } else {
                                RewardState.selectedIndex = i;
                                loadingDialog.show();
                                // The spinner stays up until the listener reports that the ad
                                // loaded or failed; the adapter refresh updates the strip right
                                // away.
                                rewardedAd.loadAd(getString(R.string.rewarded_id), new AdRequest.Builder().build());
                                if (frameAdapter != null) {
                                    frameAdapter.notifyDataSetChanged();
                                }
                            }
                        } else {
                            // An unlocked frame replaces the frame image directly, without closing
                            // the strip.
                            selectedFrameImage.setImageResource(frameResIds[i]);
                        }
                    }

                    @Override
                    public void onLongClick(View view, int i) {

                    }
                }));

        // Toolbar icons are squares of screenWidth / 8, so a 720-pixel-wide screen gives 90 by 90
        // pixels each.
        frameSize = screenWidth / 4;
        frameImage = findViewById(R.id.imgFrame);

        frameImage.getLayoutParams().width = screenWidth / 8;
        frameImage.getLayoutParams().height = screenWidth / 8;

        galleryImage = findViewById(R.id.imgGrallery);
        galleryImage.getLayoutParams().width = screenWidth / 8;
        galleryImage.getLayoutParams().height = screenWidth / 8;

        cameraImage = findViewById(R.id.imgCamera);
        cameraImage.getLayoutParams().width = screenWidth / 8;
        cameraImage.getLayoutParams().height = screenWidth / 8;

        textImage = findViewById(R.id.imgText);
        textImage.getLayoutParams().width = screenWidth / 8;
        textImage.getLayoutParams().height = screenWidth / 8;

        saveImage = findViewById(R.id.imgSave);
        saveImage.getLayoutParams().width = screenWidth / 8;
        saveImage.getLayoutParams().height = screenWidth / 8;

        frameLabel = findViewById(R.id.txtFrame);
        galleryLabel = findViewById(R.id.txtGallery);
        cameraLabel = findViewById(R.id.txtCamera);
        textLabel = findViewById(R.id.txtText);
        saveLabel = findViewById(R.id.txtSave);

        // Creating an folder
        appFolderPath = Environment.getExternalStorageDirectory().toString();
        appFolderPath += File.separator + getString(R.string.app_name);
        appFolder = new File(appFolderPath);
        if (!appFolder.isDirectory()) {
            appFolder.mkdirs();
        }

        // Sets the default camera temp file to frame.jpg at the storage root so tempFileDelete has
        // a target even before openCamera runs.
        File newFile = new File(Environment.getExternalStorageDirectory() + File.separator);
        tempFile = new File(newFile, "frame.jpg");

        avenirTypeface = Typeface.createFromAsset(getAssets(), "font/AvenirLTStdRoman.otf");

        // The text panel is wired here once; its views stay bound for the life of the activity and
        // are only shown or hidden later.
        gotoOpenTextEffect();

        // The rewarded ad instance is bound to the application context, and its listener is set
        // once here.
        rewardedAd = MobileAds.getRewardedVideoAdInstance(getApplicationContext());
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("Loading..");
        loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        loadingDialog.setCancelable(false);
        loadingDialog.setCanceledOnTouchOutside(false);

        rewardedAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoAdClosed() {
                // unused functionality
            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int arg0) {
                // On a failed load only the spinner is closed, so the frame stays locked and the
                // user can tap it again.
                loadingDialog.dismiss();
            }

            @Override
            public void onRewardedVideoAdLeftApplication() {

            }

            @Override
            public void onRewardedVideoAdLoaded() {
                // The video is shown as soon as it finishes loading, so the user sees it straight
                // after tapping the locked frame.
                rewardedAd.show();
                loadingDialog.dismiss();
            }

            @Override
            public void onRewardedVideoAdOpened() {

            }

            @Override
            public void onRewardedVideoStarted() {

            }

            @Override
            public void onRewarded(RewardItem value) {
                loadingDialog.dismiss();
                // count walks the positions of lockedFrames in step with frame indices found in
                // it. For example, with lockedFrames [3, 7, 12] and selectedIndex 7, i = 3 checks
                // position 0 (value 3, no match), then i = 7 checks position 1 (value 7), so
                // lockKeys[1] is set to false.
                int count = 0;
                for (int i = 0; i < frameResIds.length; i++) {
                    if (lockedFrames.contains(i)) {
                        if (lockedFrames.get(count) == RewardState.selectedIndex) {
                            prefsEditor.putBoolean(RewardState.lockKeys[count], false);
                        }
                        count++;
                    }
                }

                // commit writes synchronously, so the unlock is stored before the in-memory flag
                // and adapter are updated.
                prefsEditor.commit();
                AppState.frameUnlocked = true;
                // Clears the in-memory lock for the rewarded frame so the next tap applies it
                // directly; AppState.frameUnlocked records that an unlock happened.
                RewardState.lockedFlags.set(RewardState.selectedIndex, false);
                if (frameAdapter != null) {
                    frameAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    public void keypadHide() {
        // The keyboard is hidden only when some view holds focus, because the window token comes
        // from that view.
        if (getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    public void launchCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Before Android N, the raw file URI is passed to the camera; from N on, file URIs cannot
        // be shared with other apps, so the same path is wrapped in a content URI from the
        // FileProvider with authority package name plus ".provider".
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraOutputUri);
        } else {
            File imageFile = new File(cameraOutputUri.getPath());
            Uri imageUri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", imageFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        }
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The camera is launched only if some activity can handle the capture intent; otherwise
        // the tap does nothing.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            startActivityForResult(intent, cameraRequestCode);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Camera results read tempFile back and scale it to a square of displayWidth / 2 per side,
        // for example 540 by 540 pixels on a 1080-pixel-wide screen, without filtering.
        if (requestCode == cameraRequestCode && resultCode == Activity.RESULT_OK) {

            pickedUri = Uri.fromFile(tempFile);
            try {
                // If reading or scaling fails, the exception is printed and the earlier
                // SharedBitmap.image is shown again.
                SharedBitmap.image = Bitmap.createScaledBitmap(MediaStore.Images.Media.getBitmap(context.getContentResolver(), pickedUri), displayWidth / 2, displayWidth / 2, false);
            } catch (Exception e) {
                e.printStackTrace();
            }

            userImageView.setImageBitmap(SharedBitmap.image);
            userImageView.setVisibility(View.VISIBLE);
        } else if (requestCode == galleryRequestCode && resultCode == Activity.RESULT_OK) {
            try {
                // Gallery results resolve the returned URI to a file path through the media DATA
                // column and decode that file.
                pickedUri = data.getData();
                String[] filePath = {MediaStore.Images.Media.DATA};
                Cursor cursor = getContentResolver().query(pickedUri, filePath, null, null, null);
                // Reads the first row of the query result; the cursor is closed in the finally
                // block even if reading the column throws.
                cursor.moveToFirst();
                String imagePath;
                try {
                    imagePath = cursor.getString(cursor.getColumnIndex(filePath[0]));
                } finally {
                    cursor.close();
                }
                BitmapFactory.Options options = new BitmapFactory.Options();
                // inSampleSize 3 asks the decoder to subsample, so the decoded bitmap is smaller
                // than the source file in each dimension.
                options.inSampleSize = 3;
                // A null path leaves the current photo unchanged.
                if (imagePath != null) {
                    SharedBitmap.image = BitmapFactory.decodeFile(imagePath, options);
                    userImageView.setVisibility(View.VISIBLE);
                    userImageView.setImageBitmap(SharedBitmap.image);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("Image  Error", "****" + e.getMessage());
            }
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void onBackPressed() {

        // The temp camera file is deleted as soon as back is pressed, before the exit dialog
        // appears, so it is gone even if the user then cancels.
        tempFileDelete();
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_title);
        // The dialog is displayWidth / 1.2 wide, for example 900 pixels on a 1080-pixel screen,
        // with height wrapped to content.
        dialog.getWindow().setLayout((int) (displayWidth / 1.2),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_round);
        dialog.show();
        // Non-cancelable, so the dialog closes only through its Exit or Cancel buttons.
        dialog.setCancelable(false);

        TextView text = dialog.findViewById(R.id.txt_title);
        text.setText("Do you want to exit?");

        Button cancelButton = dialog.findViewById(R.id.btn_cancel);
        cancelButton.setText("Cancel");

        Button exitButton = dialog.findViewById(R.id.btn_exit);
        exitButton.setText("Exit");

        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                dialog.dismiss();

            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();

            }
        });
    }

    // --------------------------------------------- creating Activity -------------------------------------//
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_edit);

        // context must be set before anything else, because the static helpers, ConnectionChecker
        // and the adapters all read it.
        context = this;

        // get screen dimensions
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);

        // Screen size is read before initViews, because the sizing and adapter construction depend
        // on it.
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        displayWidth = screenWidth;
        displayHeight = screenHeight;

        // Resets the tracked current sticker so that a sticker from an earlier screen is not
        // treated as active here.
        frameIndex = AppState.selectedFrame;
        ClipArt.currentClipArt = null;

        networkChecker = new ConnectionChecker(context);

        prefs = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        // Lock flags are loaded into RewardState before lockedFrames is built from
        // RewardState.frameIndices and before the frame strip reads lockedFlags.
        RewardState.loadLocks(prefs);

        lockedFrames = new ArrayList<>(Arrays.asList(RewardState.frameIndices));

        // The save interstitial is created only when online and a splash ad object still exists;
        // otherwise interstitialAd stays null and save skips it.
        if (networkChecker.isConnectingToInternet()) {
            if (SplashScreen.splashAd != null) {
                interstitialAd = new InterstitialAd(this);
                interstitialAd.setAdUnitId(getResources().getString(R.string.interstial_id_Save));
                loadInterstitialAd();

                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        Log.e(" Ad loading ", "  ========   Splashscreen  ===========   ");
                        // Clearing the reference after close stops save from showing it a second
                        // time; the user then continues to the final screen.
                        interstitialAd = null;
                        startIntent();
                    }

                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                    }
                });
            }
        }

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The toolbar is installed as the action bar first, so getSupportActionBar is non-null for
        // the title and the up arrow.
        getSupportActionBar().setTitle("Edit");

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The up arrow deletes the temp camera file and finishes right away, without the
                // exit dialog.
                tempFileDelete();
                finish();
            }
        });

        // initViews comes last because it depends on context, the screen size, the preferences and
        // the toolbar set above.
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Keeps the bottom bar hidden until the first frame tap, and shows it again on resume once
        // it has been revealed.
        if (isFirstOpen) {
            bottomLayout.setVisibility(View.GONE);
        } else {
            bottomLayout.setVisibility(View.VISIBLE);
        }
    }

    public void openCamera(View view) {

        // Deactivates stickers before leaving for the camera so none appears selected when the
        // user returns.
        if (ClipArt.currentClipArt != null) {
            ClipArt.disableAll();
        }
        // Rebuilds the temp file path and its URI before each capture; launchCamera reads
        // cameraOutputUri, so these lines must come before it.
        File file = new File(Environment.getExternalStorageDirectory() + File.separator);
        tempFile = new File(file, "frame.jpg");

        cameraOutputUri = Uri.fromFile(tempFile);
        disableEditOption();
        launchCamera();
    }

    public void openColorDialog(View v) {
        // Opens the picker with the current textColor preselected; both callbacks store the picked
        // color and apply it to the input preview.
        ColorPickerDialog dialog = new ColorPickerDialog(
                this, textColor,
                new ColorPickerDialog.OnColorSelectedListener() {
                    @Override
                    public void onColorSelected(int color) {
                        textColor = color;
                        userTextInput.setTextColor(textColor);
                    }

                    @Override
                    public void onColorSelected(int color, Boolean fromTouch) {
                        textColor = color;
                        userTextInput.setTextColor(textColor);

                    }
                });
        dialog.show();
    }

    public void openFrameGallery(View v) {

        if (ClipArt.currentClipArt != null) {
            ClipArt.disableAll();
        }

        // Toggles the frame strip: if it is hidden, the overlay opens with a translucent
        // background, the text panel closes and the frame icon and label turn to their selected
        // look.
        if (frameGallery.getVisibility() == View.GONE) {
            optionLayout.setVisibility(View.VISIBLE);
            optionLayout.setBackgroundColor(Color.parseColor("#80000000"));
            optionLayout.bringToFront();
            textDialogLayout.setVisibility(View.GONE);
            frameGallery.setVisibility(View.VISIBLE);

            frameImage.setImageResource(R.drawable.frame_blue);
            textImage.setImageResource(R.drawable.text_unselected);

            frameLabel.setTextColor(getResources().getColor(R.color.colorPrimary));
            textLabel.setTextColor(getResources().getColor(R.color.Textview_color));

        } else {
            // The second tap on the frame button closes the overlay and the strip and resets only
            // the frame icon and label.
            optionLayout.setVisibility(View.GONE);
            frameGallery.setVisibility(View.GONE);

            frameImage.setImageResource(R.drawable.frame_dark);
            frameLabel.setTextColor(getResources().getColor(R.color.Textview_color));
        }
    }

    public void openGallery(View view) {
        if (ClipArt.currentClipArt != null) {
            ClipArt.disableAll();
        }
        disableEditOption();

        // ACTION_PICK on the external images table; the result arrives in onActivityResult under
        // galleryRequestCode.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, galleryRequestCode);

    }

    public void openTexteffect(View v) {

        if (ClipArt.currentClipArt != null) {
            ClipArt.disableAll();
        }

        // Toggles the text panel the same way as the frame strip, but with a white overlay; it
        // hides the frame strip and marks the text icon and label as selected.
        if (textDialogLayout.getVisibility() == View.GONE) {
            optionLayout.setVisibility(View.VISIBLE);
            optionLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
            optionLayout.bringToFront();
            textDialogLayout.setVisibility(View.VISIBLE);
            frameGallery.setVisibility(View.GONE);

            frameImage.setImageResource(R.drawable.frame_dark);
            textImage.setImageResource(R.drawable.text_selected);

            frameLabel.setTextColor(getResources().getColor(R.color.Textview_color));
            textLabel.setTextColor(getResources().getColor(R.color.colorPrimary));
        } else {
            optionLayout.setVisibility(View.GONE);
            textDialogLayout.setVisibility(View.GONE);

            textImage.setImageResource(R.drawable.text_unselected);
            textLabel.setTextColor(getResources().getColor(R.color.Textview_color));
        }
    }

    public void save(View view) {

        // Closes the panels and hides the bottom bar before capturing, so only the photo, frame
        // and stickers end up in the saved image.
        tempFileDelete();
        disableEditOption();
        bottomLayout.setVisibility(View.GONE);

        if (ClipArt.currentClipArt != null) {
            ClipArt.disableAll();
        }

        // The drawing cache is enabled only long enough to copy it; createBitmap makes an
        // independent bitmap before the cache is turned off.
        mainLayout.setDrawingCacheEnabled(true);
        Bitmap drawingCache = mainLayout.getDrawingCache();
        resultBitmap = Bitmap.createBitmap(drawingCache);
        mainLayout.setDrawingCacheEnabled(false);

        // The name is "Image-" plus two-digit day, month and year, an underscore, then hour,
        // minute and second, so two saves within the same second reuse one name.
        savedFileName = "Image-" + new SimpleDateFormat("ddMMyy_HHmmss").format(Calendar.getInstance().getTime()) + ".jpg";
        savedFile = new File(appFolder, savedFileName);
        // A same-named file from an earlier save in that second is removed before the new one is
        // written.
        if (savedFile.exists()) {
            savedFile.delete();
        }

        outputStream = null;

        try {
            outputStream = new FileOutputStream(savedFile);
            // Written at JPEG quality 100 and flushed before the success toast, the media insert
            // and the ImageDatabase update.
            resultBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
            outputStream.flush();
            Toast.makeText(context, "Image saved successfully", Toast.LENGTH_SHORT).show();

            addImageToGallery(savedFile.getAbsolutePath(), context);
            ImageDatabase.update(savedFile.getAbsolutePath(), false);

            // check for inter stial ad before jumping to
            // next screen
            if (networkChecker.isConnectingToInternet()) {

                // check for splash ad
                if (SplashScreen.splashAd != null
                        && SplashScreen.splashAd.isLoaded()) {

                    // If the splash ad is ready, it is shown here, and its new close listener
                    // clears it and opens the final screen.
                    SplashScreen.splashAd.show();
                    SplashScreen.splashAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            Log.e(" Ad loading ", "  ========   Splashscreen  ===========   ");
                            SplashScreen.splashAd = null;
                            startIntent();
                        }

                        @Override
                        public void onAdLoaded() {
                            super.onAdLoaded();
                        }
                    });

                    // check for final inter stial ad
                } else if (interstitialAd != null
                        && interstitialAd.isLoaded()) {
                    // The interstitial's close listener, set in onCreate, opens the final screen.
                    interstitialAd.show();
                } else {
                    // With no ready ad, or when offline, the final screen opens right away.
                    startIntent();
                }
            } else {
                startIntent();
            }
        } catch (Exception e) {
            // On any failure the error toast appears and the bottom bar is shown again so the user
            // can retry; the stream is still closed in finally.
            e.printStackTrace();
            Toast.makeText(context, "Image not saved", Toast.LENGTH_SHORT).show();
            bottomLayout.setVisibility(View.VISIBLE);
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void startIntent() {
        // Hands the saved file's absolute path to FinalScreenActivity under "final_image_path";
        // savedFile must already be set by save.
        Intent intent = new Intent(context, FinalScreenActivity.class);
        intent.putExtra("final_image_path", savedFile.getAbsolutePath());
        startActivity(intent);
    }

    public void tempFileDelete() {
        // Tolerates both a null reference and a file that was never written.
        if (tempFile != null) {
            if (tempFile.exists()) {
                tempFile.delete();
            }
        }
    }

    // ------------------------------ This is for getting the Text image ----------------------------//
    public Bitmap textAsBitmap(String text, int textColor, Typeface type) {
        // Renders a single line of text into a tightly sized ARGB bitmap, 45 pixels in text size,
        // drawn at x = 0 with the baseline placed at -ascent so that no glyph is clipped at the
        // top.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(45);
        paint.setColor(textColor);
        paint.setTypeface(type);
        paint.setTextAlign(Paint.Align.LEFT);

        // - ---------------------------shadow radius ----------------------- //
        paint.setShadowLayer(shadowRadius, shadowOffsetX, 0, Color.BLACK);

        // Width and height are rounded to the nearest pixel. For example, with an ascent of -42, a
        // descent of 11 and a measured width of 120.6, the bitmap is 121 by 53 and the baseline
        // sits at y = 42.
        float baseline = -paint.ascent();
        int width = (int) (paint.measureText(text) + 0.5f);
        int height = (int) (baseline + paint.descent() + 0.5f);

        Bitmap image = Bitmap.createBitmap(width, height,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);
        canvas.drawText(text, 0, baseline, paint);
        return image;
    }

    public void textStyleCancel(View v) {
        // Does the same as the cancel button in gotoOpenTextEffect: closes the panel and resets
        // the text icon and label.
        optionLayout.setVisibility(View.GONE);
        textDialogLayout.setVisibility(View.GONE);
        textImage.setImageResource(R.drawable.text_unselected);
        textLabel.setTextColor(getResources().getColor(R.color.Textview_color));
    }

    public void textStyleOk(View v) {

        // Empty input falls back to the placeholder string resource, the same as the OK button
        // handler.
        String text = userTextInput.getText().toString();
        if (text.length() == 0) {
            text = context.getString(R.string.textstyltext);
        }

        resultBitmap = textAsBitmap(text, textColor, userTextInput.getTypeface());
        try {
            // An exception from removing the previous sticker only shows a toast; the new sticker
            // is still added below.
            mainLayout.removeViewInLayout(clipArt);
        } catch (Exception e) {
            Toast.makeText(context, "Error", Toast.LENGTH_SHORT).show();
        }

        // Unlike the OK button handler, this adds the sticker without the isHoneycomb check and
        // without calling disableall first.
        clipArt = new ClipArt(this, resultBitmap);
        mainLayout.addView(clipArt);

        textImage.setImageResource(R.drawable.text_unselected);
        textLabel.setTextColor(getResources().getColor(R.color.Textview_color));

        optionLayout.setVisibility(View.GONE);
        textDialogLayout.setVisibility(View.GONE);
    }

    /**
     * Feeds the font strip with one row per entry in fontPaths, each showing its own typeface so
     * the user can preview it.
     */
    class FontAdapter extends RecyclerView.Adapter<FontAdapter.FontViewHolder> {

        @Override
        public int getItemCount() {
            return fontPaths.length;
        }

        @Override
        public void onBindViewHolder(FontViewHolder holder, int position) {
            // Rows are displayWidth / 12 tall, for example 90 pixels on a 1080-pixel screen; a new
            // typeface is created from assets on every bind.
            holder.fontTextView.getLayoutParams().height = displayWidth / 12;
            holder.fontTextView.setTypeface(Typeface.createFromAsset(getAssets(), fontPaths[position]));
        }

        @Override
        public FontViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflates through the static activity context rather than the parent's context.
            View view = LayoutInflater.from(EditingActivity.context).inflate(R.layout.fonstylelayout, parent, false);
            return new FontViewHolder(view);
        }

        class FontViewHolder extends RecyclerView.ViewHolder {
            TextView fontTextView;

            /**
             * Caches the row's text view so onBindViewHolder can size it and set its font without
             * a lookup on each bind.
             */
            public FontViewHolder(View itemView) {
                super(itemView);
                fontTextView = itemView.findViewById(R.id.fontstyle);
            }
        }
    }
}
