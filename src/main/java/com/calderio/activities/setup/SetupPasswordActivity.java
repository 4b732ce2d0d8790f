package com.calderio.activities.setup;

// SKELETON (setup helper)
public class SetupPasswordActivity extends BaseSetupActivity {
}
