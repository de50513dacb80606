/*
 * Shows a fixed list of 262 drawable pages, either as a grid or, when started with a "pos" extra
 * of 2, through a dialog that cannot be cancelled and asks for a page number. onCreate fills the
 * list with addData before it picks a mode, so the adapter and sendData read the same ordered
 * list. In the dialog, the user types a one-based page number and sendData checks it; when it is
 * in range, the whole list and the zero-based index go to FullView. The toolbar sound item flips a
 * "volume" flag that is held both in a field and in the package-named preferences file, and each
 * tap keeps the two in step.
 */
package com.melrifen.pakplatform_apps.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.melrifen.pakplatform_apps.R;
import com.melrifen.pakplatform_apps.adapter.CustomAdapter;
import com.melrifen.pakplatform_apps.model.Constants;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {
    CustomAdapter customAdapter;
    GridView gridView;
    /**
     * Ordered page list: index i holds image(i+1), so page n sits at index n-1. It is filled once
     * in onCreate and read by both the adapter and sendData.
     */
    List<Constants> constants;
    Button cancel,find;
    EditText editText;
    /**
     * Raw text from the dialog's input field, read again on every Find tap.
     */
    String pageNumber;
    /**
     * Mirrors the stored "volume" value. It is read from preferences only in onCreate, so a change
     * made in Settings shows here only after this activity is created again.
     */
    boolean isVolumeOn;
    /**
     * Kept in a field so the click listener swaps the icon of this same menu item.
     */
    MenuItem item;
    SharedPreferences sharedPreferences;
    /**
     * One editor is reused for every write, and each change is committed straight away.
     */
    SharedPreferences.Editor editor;
    String intersitialAdsUnitId;
    /**
     * Assigned only in the dialog branch of onCreate, after show() returns. The Cancel listener
     * dismisses through this field, so the dialog has to be shown from onCreate before Cancel can
     * be tapped.
     */
    AlertDialog searchDialog;

    @Override
    public void onBackPressed() {

        Intertialshow();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById, or gridView would be null.
        setContentView(R.layout.activity_main);
        gridView = findViewById(R.id.gridView);
        constants = new ArrayList<>();
        // The preferences file is named after the package, in private mode. Settings opens the
        // same file, so the "volume" key is shared between the two screens.
        sharedPreferences = getSharedPreferences(getPackageName(),MODE_PRIVATE);
        editor = sharedPreferences.edit();
        isVolumeOn = sharedPreferences.getBoolean("volume",true);
        // Runs before the branch below, so the adapter and sendData both see all 262 pages.
        addData();
        // "pos" 2 opens the page search dialog instead of the grid
        if (getIntent().getIntExtra("pos", 0) == 2){

            // show() returns the AlertDialog, and it is kept for Cancel to dismiss. In this branch
            // the grid never gets an adapter, so nothing is listed behind the dialog.
            searchDialog = buildDialog().show();

        }else{
            // Grid mode: the adapter gets the same list that sendData indexes into.
            customAdapter = new CustomAdapter(this,constants);
            gridView.setAdapter(customAdapter);
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates top_menu, then sets the sound icon from isVolumeOn as it stands now. The
        // listener below changes the icon, the stored value and the field together on each tap.
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.top_menu,menu);
        item = menu.findItem(R.id.sound);
        if(isVolumeOn){

            item.setIcon(getResources().getDrawable(R.drawable.ic_volume));

        }else{
            item.setIcon(getResources().getDrawable(R.drawable.ic_volume_off));
        }

        // Each tap inverts the current state. Returning true marks the click as handled, so it is
        // not passed on to onOptionsItemSelected.
        item.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {

                if(isVolumeOn){
                    item.setIcon(getResources().getDrawable(R.drawable.ic_volume_off));
                    editor.putBoolean("volume",false);
                    // commit writes to the file synchronously, so Settings opened after this reads
                    // the new value.
                    editor.commit();
                    isVolumeOn =false;
                    Toast.makeText(MainActivity.this, "Page Volume Off", Toast.LENGTH_LONG).show();
                }else{
                    item.setIcon(getResources().getDrawable(R.drawable.ic_volume));
                    editor.putBoolean("volume",true);
                    editor.commit();
                    isVolumeOn =true;
                    Toast.makeText(MainActivity.this, "Page Volume on", Toast.LENGTH_LONG).show();
                }
                return true;
            }
        });
        return true;
    }

    /**
     * Appends image1 through image262 in numeric order, so list index i holds image(i+1). This
     * order is what lets sendData map a typed page number to an image. Each call appends again, so
     * a second call would double the list.
     */
    private void addData() {


        constants.add(new Constants(R.drawable.image1));
        constants.add(new Constants(R.drawable.image2));
        constants.add(new Constants(R.drawable.image3));
        constants.add(new Constants(R.drawable.image4));
        constants.add(new Constants(R.drawable.image5));
        constants.add(new Constants(R.drawable.image6));
        constants.add(new Constants(R.drawable.image7));
        constants.add(new Constants(R.drawable.image8));
        constants.add(new Constants(R.drawable.image9));
        constants.add(new Constants(R.drawable.image10));
        constants.add(new Constants(R.drawable.image11));
        constants.add(new Constants(R.drawable.image12));
        constants.add(new Constants(R.drawable.image13));
        constants.add(new Constants(R.drawable.image14));
        constants.add(new Constants(R.drawable.image15));
        constants.add(new Constants(R.drawable.image16));
        constants.add(new Constants(R.drawable.image17));
        constants.add(new Constants(R.drawable.image18));
        constants.add(new Constants(R.drawable.image19));
        constants.add(new Constants(R.drawable.image20));
        constants.add(new Constants(R.drawable.image21));
        constants.add(new Constants(R.drawable.image22));
        constants.add(new Constants(R.drawable.image23));
        constants.add(new Constants(R.drawable.image24));
        constants.add(new Constants(R.drawable.image25));
        constants.add(new Constants(R.drawable.image26));
        constants.add(new Constants(R.drawable.image27));
        constants.add(new Constants(R.drawable.image28));
        constants.add(new Constants(R.drawable.image29));
        constants.add(new Constants(R.drawable.image30));
        constants.add(new Constants(R.drawable.image31));
        constants.add(new Constants(R.drawable.image32));
        constants.add(new Constants(R.drawable.image33));
        constants.add(new Constants(R.drawable.image34));
        constants.add(new Constants(R.drawable.image35));
        constants.add(new Constants(R.drawable.image36));
        constants.add(new Constants(R.drawable.image37));
        constants.add(new Constants(R.drawable.image38));
        constants.add(new Constants(R.drawable.image39));
        constants.add(new Constants(R.drawable.image40));
        constants.add(new Constants(R.drawable.image41));
        constants.add(new Constants(R.drawable.image42));
        constants.add(new Constants(R.drawable.image43));
        constants.add(new Constants(R.drawable.image44));
        constants.add(new Constants(R.drawable.image45));
        constants.add(new Constants(R.drawable.image46));
        constants.add(new Constants(R.drawable.image47));
        constants.add(new Constants(R.drawable.image48));
        constants.add(new Constants(R.drawable.image49));
        constants.add(new Constants(R.drawable.image50));
        constants.add(new Constants(R.drawable.image51));
        constants.add(new Constants(R.drawable.image52));
        constants.add(new Constants(R.drawable.image53));
        constants.add(new Constants(R.drawable.image54));
        constants.add(new Constants(R.drawable.image55));
        constants.add(new Constants(R.drawable.image56));
        constants.add(new Constants(R.drawable.image57));
        constants.add(new Constants(R.drawable.image58));
        constants.add(new Constants(R.drawable.image59));
        constants.add(new Constants(R.drawable.image60));
        constants.add(new Constants(R.drawable.image61));
        constants.add(new Constants(R.drawable.image62));
        constants.add(new Constants(R.drawable.image63));
        constants.add(new Constants(R.drawable.image64));
        constants.add(new Constants(R.drawable.image65));
        constants.add(new Constants(R.drawable.image66));
        constants.add(new Constants(R.drawable.image67));
        constants.add(new Constants(R.drawable.image68));
        constants.add(new Constants(R.drawable.image69));
        constants.add(new Constants(R.drawable.image70));
        constants.add(new Constants(R.drawable.image71));
        constants.add(new Constants(R.drawable.image72));
        constants.add(new Constants(R.drawable.image73));
        constants.add(new Constants(R.drawable.image74));
        constants.add(new Constants(R.drawable.image75));
        constants.add(new Constants(R.drawable.image76));
        constants.add(new Constants(R.drawable.image77));
        constants.add(new Constants(R.drawable.image78));
        constants.add(new Constants(R.drawable.image79));
        constants.add(new Constants(R.drawable.image80));
        constants.add(new Constants(R.drawable.image81));
        constants.add(new Constants(R.drawable.image82));
        constants.add(new Constants(R.drawable.image83));
        constants.add(new Constants(R.drawable.image84));
        constants.add(new Constants(R.drawable.image85));
        constants.add(new Constants(R.drawable.image86));
        constants.add(new Constants(R.drawable.image87));
        constants.add(new Constants(R.drawable.image88));
        constants.add(new Constants(R.drawable.image89));
        constants.add(new Constants(R.drawable.image90));
        constants.add(new Constants(R.drawable.image91));
        constants.add(new Constants(R.drawable.image92));
        constants.add(new Constants(R.drawable.image93));
        constants.add(new Constants(R.drawable.image94));
        constants.add(new Constants(R.drawable.image95));
        constants.add(new Constants(R.drawable.image96));
        constants.add(new Constants(R.drawable.image97));
        constants.add(new Constants(R.drawable.image98));
        constants.add(new Constants(R.drawable.image99));
        constants.add(new Constants(R.drawable.image100));
        constants.add(new Constants(R.drawable.image101));
        constants.add(new Constants(R.drawable.image102));
        constants.add(new Constants(R.drawable.image103));
        constants.add(new Constants(R.drawable.image104));
        constants.add(new Constants(R.drawable.image105));
        constants.add(new Constants(R.drawable.image106));
        constants.add(new Constants(R.drawable.image107));
        constants.add(new Constants(R.drawable.image108));
        constants.add(new Constants(R.drawable.image109));
        constants.add(new Constants(R.drawable.image110));
        constants.add(new Constants(R.drawable.image111));
        constants.add(new Constants(R.drawable.image112));
        constants.add(new Constants(R.drawable.image113));
        constants.add(new Constants(R.drawable.image114));
        constants.add(new Constants(R.drawable.image115));
        constants.add(new Constants(R.drawable.image116));
        constants.add(new Constants(R.drawable.image117));
        constants.add(new Constants(R.drawable.image118));
        constants.add(new Constants(R.drawable.image119));
        constants.add(new Constants(R.drawable.image120));
        constants.add(new Constants(R.drawable.image121));
        constants.add(new Constants(R.drawable.image122));
        constants.add(new Constants(R.drawable.image123));
        constants.add(new Constants(R.drawable.image124));
        constants.add(new Constants(R.drawable.image125));
        constants.add(new Constants(R.drawable.image126));
        constants.add(new Constants(R.drawable.image127));
        constants.add(new Constants(R.drawable.image128));
        constants.add(new Constants(R.drawable.image129));
        constants.add(new Constants(R.drawable.image130));
        constants.add(new Constants(R.drawable.image131));
        constants.add(new Constants(R.drawable.image132));
        constants.add(new Constants(R.drawable.image133));
        constants.add(new Constants(R.drawable.image134));
        constants.add(new Constants(R.drawable.image135));
        constants.add(new Constants(R.drawable.image136));
        constants.add(new Constants(R.drawable.image137));
        constants.add(new Constants(R.drawable.image138));
        constants.add(new Constants(R.drawable.image139));
        constants.add(new Constants(R.drawable.image140));
        constants.add(new Constants(R.drawable.image141));
        constants.add(new Constants(R.drawable.image142));
        constants.add(new Constants(R.drawable.image143));
        constants.add(new Constants(R.drawable.image144));
        constants.add(new Constants(R.drawable.image145));
        constants.add(new Constants(R.drawable.image146));
        constants.add(new Constants(R.drawable.image147));
        constants.add(new Constants(R.drawable.image148));
        constants.add(new Constants(R.drawable.image149));
        constants.add(new Constants(R.drawable.image150));
        constants.add(new Constants(R.drawable.image151));
        constants.add(new Constants(R.drawable.image152));
        constants.add(new Constants(R.drawable.image153));
        constants.add(new Constants(R.drawable.image154));
        constants.add(new Constants(R.drawable.image155));
        constants.add(new Constants(R.drawable.image156));
        constants.add(new Constants(R.drawable.image157));
        constants.add(new Constants(R.drawable.image158));
        constants.add(new Constants(R.drawable.image159));
        constants.add(new Constants(R.drawable.image160));
        constants.add(new Constants(R.drawable.image161));
        constants.add(new Constants(R.drawable.image162));
        constants.add(new Constants(R.drawable.image163));
        constants.add(new Constants(R.drawable.image164));
        constants.add(new Constants(R.drawable.image165));
        constants.add(new Constants(R.drawable.image166));
        constants.add(new Constants(R.drawable.image167));
        constants.add(new Constants(R.drawable.image168));
        constants.add(new Constants(R.drawable.image169));
        constants.add(new Constants(R.drawable.image170));
        constants.add(new Constants(R.drawable.image171));
        constants.add(new Constants(R.drawable.image172));
        constants.add(new Constants(R.drawable.image173));
        constants.add(new Constants(R.drawable.image174));
        constants.add(new Constants(R.drawable.image175));
        constants.add(new Constants(R.drawable.image176));
        constants.add(new Constants(R.drawable.image177));
        constants.add(new Constants(R.drawable.image178));
        constants.add(new Constants(R.drawable.image179));
        constants.add(new Constants(R.drawable.image180));
        constants.add(new Constants(R.drawable.image181));
        constants.add(new Constants(R.drawable.image182));
        constants.add(new Constants(R.drawable.image183));
        constants.add(new Constants(R.drawable.image184));
        constants.add(new Constants(R.drawable.image185));
        constants.add(new Constants(R.drawable.image186));
        constants.add(new Constants(R.drawable.image187));
        constants.add(new Constants(R.drawable.image188));
        constants.add(new Constants(R.drawable.image189));
        constants.add(new Constants(R.drawable.image190));
        constants.add(new Constants(R.drawable.image191));
        constants.add(new Constants(R.drawable.image192));
        constants.add(new Constants(R.drawable.image193));
        constants.add(new Constants(R.drawable.image194));
        constants.add(new Constants(R.drawable.image195));
        constants.add(new Constants(R.drawable.image196));
        constants.add(new Constants(R.drawable.image197));
        constants.add(new Constants(R.drawable.image198));
        constants.add(new Constants(R.drawable.image199));
        constants.add(new Constants(R.drawable.image200));
        constants.add(new Constants(R.drawable.image201));
        constants.add(new Constants(R.drawable.image202));
        constants.add(new Constants(R.drawable.image203));
        constants.add(new Constants(R.drawable.image204));
        constants.add(new Constants(R.drawable.image205));
        constants.add(new Constants(R.drawable.image206));
        constants.add(new Constants(R.drawable.image207));
        constants.add(new Constants(R.drawable.image208));
        constants.add(new Constants(R.drawable.image209));
        constants.add(new Constants(R.drawable.image210));
        constants.add(new Constants(R.drawable.image211));
        constants.add(new Constants(R.drawable.image212));
        constants.add(new Constants(R.drawable.image213));
        constants.add(new Constants(R.drawable.image214));
        constants.add(new Constants(R.drawable.image215));
        constants.add(new Constants(R.drawable.image216));
        constants.add(new Constants(R.drawable.image217));
        constants.add(new Constants(R.drawable.image218));
        constants.add(new Constants(R.drawable.image219));
        constants.add(new Constants(R.drawable.image220));
        constants.add(new Constants(R.drawable.image221));
        constants.add(new Constants(R.drawable.image222));
        constants.add(new Constants(R.drawable.image223));
        constants.add(new Constants(R.drawable.image224));
        constants.add(new Constants(R.drawable.image225));
        constants.add(new Constants(R.drawable.image226));
        constants.add(new Constants(R.drawable.image227));
        constants.add(new Constants(R.drawable.image228));
        constants.add(new Constants(R.drawable.image229));
        constants.add(new Constants(R.drawable.image230));
        constants.add(new Constants(R.drawable.image231));
        constants.add(new Constants(R.drawable.image232));
        constants.add(new Constants(R.drawable.image233));
        constants.add(new Constants(R.drawable.image234));
        constants.add(new Constants(R.drawable.image235));
        constants.add(new Constants(R.drawable.image236));
        constants.add(new Constants(R.drawable.image237));
        constants.add(new Constants(R.drawable.image238));
        constants.add(new Constants(R.drawable.image239));
        constants.add(new Constants(R.drawable.image240));
        constants.add(new Constants(R.drawable.image241));
        constants.add(new Constants(R.drawable.image242));
        constants.add(new Constants(R.drawable.image243));
        constants.add(new Constants(R.drawable.image244));
        constants.add(new Constants(R.drawable.image245));
        constants.add(new Constants(R.drawable.image246));
        constants.add(new Constants(R.drawable.image247));
        constants.add(new Constants(R.drawable.image248));
        constants.add(new Constants(R.drawable.image249));
        constants.add(new Constants(R.drawable.image250));
        constants.add(new Constants(R.drawable.image251));
        constants.add(new Constants(R.drawable.image252));
        constants.add(new Constants(R.drawable.image253));
        constants.add(new Constants(R.drawable.image254));
        constants.add(new Constants(R.drawable.image255));
        constants.add(new Constants(R.drawable.image256));
        constants.add(new Constants(R.drawable.image257));
        constants.add(new Constants(R.drawable.image258));
        constants.add(new Constants(R.drawable.image259));
        constants.add(new Constants(R.drawable.image260));
        constants.add(new Constants(R.drawable.image261));
        // image262 is the last entry, so constants.size() is 262 and 262 is the highest page that
        // sendData accepts.
        constants.add(new Constants(R.drawable.image262));




    }


    /**
     * Builds the page-search dialog from the find_page layout and wires its two buttons, but does
     * not show it. The caller shows it and must store the result in searchDialog for Cancel to
     * work. The buttons and field are looked up on the inflated view rather than the activity,
     * since they exist only in the dialog layout.
     */
    public AlertDialog.Builder buildDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        // The parent is null because the AlertDialog attaches the view itself through setView.
        View view = inflater.inflate(R.layout.find_page, null);
        builder.setView(view);


        cancel = view.findViewById(R.id.cancel);
        find = view.findViewById(R.id.find);
        editText = view.findViewById(R.id.getPageNumber);

        find.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Read when the tap happens, so the latest typed text is used.
                pageNumber = editText.getText().toString();

                // Blank or whitespace-only text counts as empty. For example, "   " trims to
                // length 0 and gets the "Enter Page Number" toast instead of a parse attempt.
                if (!(pageNumber.trim().length() == 0) && !pageNumber.matches("") && pageNumber != null) {

                                // The text goes to Integer.parseInt trimmed. Only a plain
                                // decimal int gets through to sendData; anything else, such as a
                                // number too big for an int, shows "Not Found".
                                try {
                                    int search = Integer.parseInt(pageNumber.trim());

                                    // The parsed value is still one-based, and the range check
                                    // happens in sendData. So 0 or a negative number parses fine
                                    // but still ends as "Not Found".
                                    sendData(search);
                                } catch (NumberFormatException e) {
                                    Toast.makeText(MainActivity.this, "Not Found", Toast.LENGTH_LONG).show();
                                }


                }else{

                    Toast.makeText(MainActivity.this, "Enter Page Number", Toast.LENGTH_SHORT).show();

                }

            }
        });

        // Because the dialog cannot be cancelled, this button is the only way out. It leaves by
        // launching Dashboard, dismissing the dialog and finishing this activity.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // The dialog is dismissed before finish so its window is not left attached to an
                // activity that is finishing.
                startActivity(new Intent(MainActivity.this, Dashboard.class));
                searchDialog.dismiss();
                finish();

            }
        });

        // Back presses and outside taps do not close the dialog, so while it shows, a back press
        // does not reach onBackPressed.
        builder.setCancelable(false);

        return builder;
    }

    /**
     * Turns a one-based page number into a list index and opens FullView at it, or shows "Not
     * Found" when the index is out of range. Examples: 1 gives index 0, the first image; 262 gives
     * 261, the last; 263 gives 262, which equals size and is rejected; 0 gives -1 and is rejected.
     */
    public void sendData(int position){

        int index = position - 1;

        if(index < 0 || index >= constants.size()){
            Toast.makeText(this, "Not Found", Toast.LENGTH_LONG).show();
        }else{
            Intent intent = new Intent(MainActivity.this, FullView.class);
            // The cast selects the Serializable overload of putExtra, and the ArrayList behind
            // constants implements Serializable. The whole list is sent, not a single image, and
            // the chosen index goes in "pos".
            intent.putExtra("images", (Serializable) constants);
            intent.putExtra("pos", index);
            startActivity(intent);
        }



    }
    public void Intertialshow(){


    }
}
