package com.calderio.activities.setup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.calderio.R;

/**
 * Set-up screen for an e-mail that already has a parent account: it tells where the parent finds
 * this device's pairing code, then leads to its entry. Ends with RESULT_OK when that step does.
 * It is in none of BaseSetupActivity's steps, so its dots mark none.
 */
public class FindPairingCodeActivity extends BaseSetupActivity {

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // 13 must match the code used in next(). A pairing step that ends without OK leaves this
    // screen showing.
    if (requestCode == 13 && resultCode == RESULT_OK) {
      setResult(RESULT_OK);
      finish();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.setup_find_pairing_code);
    setDots();
  }

  public void next(View view) {
    startActivityForResult(new Intent(this, PairingCodeActivity.class), 13);
  }
}
