package com.calderio.activities.setup;

// SKELETON (setup helper)
public class SetupParentActivity extends BaseSetupActivity {
}
