package com.prinenor.zhaocai.app.tencentIM.helper;

/**
 * The custom-message controllers (SeekerJobTIMController, SeekerReceiveController,
 * ReviewTIMController, TIMPostController) log under this class's simple name.
 */
public class CustomHelloTIMUIController {
}
