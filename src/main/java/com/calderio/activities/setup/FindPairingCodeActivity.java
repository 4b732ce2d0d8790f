package com.calderio.activities.setup;

// SKELETON (setup helper)
public class FindPairingCodeActivity extends BaseSetupActivity {
}
