/*
 * Robolectric tests of the avatar dialog's three items. Each test sets the game activity, signs in
 * a user named me, points the server URL at localhost and starts StubServer, whose received
 * avatars the tests count; the server stops after each test. An album pick comes back as a content
 * Uri backed by PNG bytes, and a photo as a bitmap in the data extra. Await idles the main looper
 * until the upload's progress dialog closes.
 */
package com.daldavel.hub.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;

import com.daldavel.Await;
import com.daldavel.hub.api.resource.CurrentUser;
import com.daldavel.hub.api.resource.Resource;
import com.daldavel.hub.internal.CSHubInternal;
import com.daldavel.stub.StubServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
// Native graphics draw the rounded corners; the legacy mode does not draw.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ActivityMyInfoEditTest {
    private StubServer server;
    private CurrentUser me;

    @Before
    public void startGameAndServer() throws Exception {
        HubConstant.mainActivity = Robolectric.buildActivity(Activity.class).setup().get();
        me = new CurrentUser("me");
        CSHubInternal.getInstance().setCurrentUser(me);
        CSHubInternal.getInstance().getSettings().setServerUrl("http://localhost");
        server = StubServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * A solid red 40 by 40 picture: after rounding, the centre pixel (20, 20) stays red while the
     * corner pixel (0, 0) is cut away.
     */
    private static Bitmap picture() {
        Bitmap picture = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        return picture;
    }

    /** Taps the avatar, picks a dialog item and returns the activity it starts for a result. */
    private static ShadowActivity.IntentForResult chooseItem(ActivityMyInfoEdit screen, int item) {
        screen.avatarImageView.performClick();
        // The item index goes to the screen's option listener; an item that starts nothing leaves
        // the result null.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        return shadowOf(screen).getNextStartedActivityForResult();
    }

    @Test
    public void albumPictureIsUploadedAndShownRounded() throws Exception {
        ActivityMyInfoEdit screen = Robolectric.buildActivity(ActivityMyInfoEdit.class).setup().get();
        ShadowActivity.IntentForResult pick = chooseItem(screen, 1);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
        // Item 1 picks from the album with request code 6; item 0 takes a photo with request code
        // 5.
        assertEquals(6, pick.requestCode);

        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture().compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://media/external/images/media/1");
        // openInputStream on this Uri now returns the PNG bytes; with no data extra,
        // onActivityResult takes the album branch.
        shadowOf(screen.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));
        // Polls every 50 ms, up to 200 times, while the worker thread uploads.
        Await.until(() -> !ShadowDialog.getLatestDialog().isShowing());

        assertEquals(1, server.avatars.size());
        assertEquals("avatar1.png", me.pubavatar);
        assertEquals(Color.RED, me.bmp_pubavatar.getPixel(20, 20));
        Bitmap shown = ((BitmapDrawable) screen.avatarImageView.getDrawable()).getBitmap();
        assertEquals(Color.RED, shown.getPixel(20, 20));
        // The corner pixel is not red, which shows the rounded copy is displayed rather than the
        // raw picture.
        assertNotEquals(Color.RED, shown.getPixel(0, 0));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void photoThatReachesNoServerEndsInTheOfflineToast() throws Exception {
        // Port 1 is expected to refuse the connection, so the worker's map comes back empty; the
        // test then expects the offline toast and no avatar change.
        CSHubInternal.getInstance().getSettings().setServerUrl("http://localhost:1");
        ActivityMyInfoEdit screen = Robolectric.buildActivity(ActivityMyInfoEdit.class).setup().get();
        ShadowActivity.IntentForResult photo = chooseItem(screen, 0);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, photo.intent.getAction());
        assertEquals(5, photo.requestCode);

        // A Bitmap under the data extra makes onActivityResult take the camera branch.
        shadowOf(screen).receiveResult(photo.intent, Activity.RESULT_OK, new Intent().putExtra("data", picture()));
        Await.until(() -> !ShadowDialog.getLatestDialog().isShowing());

        assertEquals(screen.getString(Resource.R("R.string.HUB_ERRORMSG_NETWORK_OFFLINE")), ShadowToast.getTextOfLatestToast());
        assertNull(screen.avatarImageView.getDrawable());
        assertNull(me.pubavatar);
        assertNull(me.bmp_pubavatar);
    }

    @Test
    public void thirdItemDeletesTheAvatarOnTheProfileScreen() {
        // The profile screen uses its own option listener; this checks that its third item also
        // deletes the avatar.
        ActivityMyInfo screen = Robolectric.buildActivity(ActivityMyInfo.class).setup().get();
        me.pubavatar = "avatar1.png";
        me.bmp_pubavatar = picture();
        screen.avatarImageView.setImageBitmap(me.bmp_pubavatar);

        // Deleting starts no activity, so nothing is waiting for a result.
        assertNull(chooseItem(screen, 2));
        assertNull(screen.avatarImageView.getDrawable());
        assertNull(me.pubavatar);
        assertNull(me.bmp_pubavatar);
    }
}
